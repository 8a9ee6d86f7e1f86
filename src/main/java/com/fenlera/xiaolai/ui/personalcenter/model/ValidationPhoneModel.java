/*
 * Contract for the two phone-validation requests: one asks for a verification code, and the other
 * submits the code the user entered.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface ValidationPhoneModel extends BaseModel {

    void getVerificationCodeNetword(Context context, BaseSubscriber listen);
    void upDataNextStepNetword(Context context, String verificationCode, BaseSubscriber listen);

}
