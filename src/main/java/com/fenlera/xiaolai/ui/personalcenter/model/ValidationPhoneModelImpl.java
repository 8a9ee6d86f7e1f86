/*
 * Sends the two requests of the phone-change validation step: one asks the server for a
 * verification code, and the other submits the code the user entered. Both build a token-keyed
 * parameter map and call RetrofitClient.initMap with the caller's BaseSubscriber. Both then store
 * the Subscription in RxApiManager under this model, so cancel() can stop either one.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.ValidationPhoneContract;

import java.util.Map;

import rx.Subscription;

public class ValidationPhoneModelImpl extends ValidationPhoneContract implements ValidationPhoneModel{
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getVerificationCodeNetword(Context context, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Besides the token, the code request sends only the fixed countryCode and appId literals;
        // no phone number is passed in.
        map.put("countryCode", "86");
        map.put("appId","1000");
        Subscription subscription = RetrofitClient.getInstance(context).
                initMap("http://api.example/api-ucenter/app-api/sms/getModifyPhoneValidateCode", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void upDataNextStepNetword(Context context, String verificationCode, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The code is forwarded as entered, with no check here for empty or null input.
        map.put("validateCode", verificationCode);
        Subscription subscription = RetrofitClient.getInstance(context).
                initMap("http://api.example/api-ucenter/app-api/sms/validateModifyPhone", map, listen);
        RxApiManager.get().add(this, subscription);
    }
}
