/*
 * Declares the pay-password verification calls: requesting codes for setting or changing the
 * password, validating a code in each flow, requesting a change code, and changing the login
 * password with a code.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface ValidationPayPasswordModel extends BaseModel {

    void getSettingVerificationCodeNetword(Context context, BaseSubscriber subscriber);
    void getChangePasswordVerificationCodeNetword(Context context, BaseSubscriber subscriber);
    void validationChangeVerificationCodeNetword(Context context, String validateCode, BaseSubscriber subscriber);
    void validationSettingVerificationCodeNetword(Context context, String validateCode, BaseSubscriber subscriber);

    void getChangeVerificationCodeNetword(Context context,  BaseSubscriber subscriber);

    /**
     * Takes both the code and the new password in one call.
     */
    void changeLoginPasswordNetword(Context context, String validateCode, String password, BaseSubscriber subscriber);
}
