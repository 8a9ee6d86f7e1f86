/*
 * Declares registration network calls: fetch about-page content for a version, request a
 * registration SMS code, and submit the new account, each reporting through a BaseSubscriber, plus
 * cancel.
 */
package com.fenlera.xiaolai.ui.login.model;

import android.content.Context;

import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.http.BaseSubscriber;

public interface RegistrationModel {
    void cancel();

    void fetchAboutUs(Context context, String versionId, BaseSubscriber baseSubscriber);

    void getVerificationCodeNetword(Context context, String phone, BaseSubscriber baseSubscriber);

    void upDataRegistrationNetword(Context context, LoginBean loginBean, BaseSubscriber baseSubscriber);
}
