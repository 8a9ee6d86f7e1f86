/*
 * Declares two calls: one sends a validation code together with a new password, and the other
 * sends only a validation code.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface OnceAgainSettingPasswordModel extends BaseModel {

    void settingPasswordNetword(Context context, String validateCode,String password,
                                BaseSubscriber subscriber);

    void changePasswordNetword(Context context, String validateCode, BaseSubscriber subscriber);
}
