/*
 * Declares the forgot-password network calls, one to request an SMS code and one to submit the
 * reset, each reporting through a BaseSubscriber, plus cancel.
 */
package com.fenlera.xiaolai.ui.login.model;

import android.content.Context;

import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.http.BaseSubscriber;

public interface ForgetPasswordModel {
    void cancel();

    void getVerificationCodeNetword(Context context, String phone, BaseSubscriber baseSubscriber);

    void upDataForgetPasswordNetword(Context context, LoginBean loginBean, BaseSubscriber baseSubscriber);
}
