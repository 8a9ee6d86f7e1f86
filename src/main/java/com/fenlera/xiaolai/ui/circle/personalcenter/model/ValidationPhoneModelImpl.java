/*
 * Sends the two requests of the phone-change verification step: one asks the server to send a
 * verification code, the other submits the code the user typed. Each request is a form map
 * carrying the current login token. It is started through the shared Retrofit client, and its
 * Subscription is registered under this instance in RxApiManager, so cancel() can stop whatever is
 * still pending.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.ValidationPhoneContract;

import java.util.Map;

import rx.Subscription;

public class ValidationPhoneModelImpl extends ValidationPhoneContract implements ValidationPhoneModel{
    @Override
    public void cancel() {
        // Cancels every subscription registered under this object, covering both request kinds.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getVerificationCodeNetword(Context context, BaseSubscriber subscriber) {
        Map<String,String> map=new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Country code and app id are fixed; no phone number goes into the map, so the request
        // carries only these three fields.
        map.put("countryCode","86");
        map.put("appId","1000");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-ucenter/app-api/sms/getModifyPhoneValidateCode", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void upDataNextStepNetword(Context context, String code, BaseSubscriber subscriber) {
        Map<String,String> map=new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The code is sent exactly as given, with no trimming or length check here.
        map.put("validateCode",code);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-ucenter/app-api/sms/validateModifyPhone", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
