/*
 * Sends the phone and password, with the app id, as a form map to the login endpoint through the
 * shared Retrofit client. It registers the returned Subscription with RxApiManager under this
 * instance so that cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.login.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.login.LoginComplexContract;

import java.util.Map;

import rx.Subscription;

public class LoginModelImpl extends LoginComplexContract implements LoginModel {
    @Override
    public void setLoginNetwork(Context mContext, String phone, String password, BaseSubscriber mSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("appId", "APP_ID_PLACEHOLDER");
        Subscription rxSubscription = RetrofitClient.getInstance(mContext).initMap("http://api-server.example/api-ucenter/app-api/app/login", map, mSubscriber);
        // Keyed by this object, which is the key cancel() passes.
        RxApiManager.get().add(this, rxSubscription);
    }

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }
}
