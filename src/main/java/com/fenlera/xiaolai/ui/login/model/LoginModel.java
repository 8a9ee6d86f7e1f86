/*
 * Login network contract: send phone and password, report through a BaseSubscriber, and cancel
 * pending requests.
 */
package com.fenlera.xiaolai.ui.login.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;

public interface LoginModel {
    void cancel();

    void setLoginNetwork(Context context, String phone, String password, BaseSubscriber baseSubscriber);
}
