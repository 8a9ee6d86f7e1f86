/*
 * Implements the phone-binding steps: first a validation code is requested for the new number,
 * then modifyPhone submits the new code and oldValidateCode together with the token. Both calls
 * send a fixed country code, go through RetrofitClient.initMap, and register their Subscription
 * with RxApiManager under this model so cancel() refers to them.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.BindPhoneContract;

import java.util.Map;

import rx.Subscription;

/**
 * 手机号绑定  数据处理类
 */
public class BindPhoneModelImpl  extends BindPhoneContract implements BindPhoneModel {

    @Override
    public  void cancel() {
        RxApiManager.get().cancel(this);
    }


    @Override
    public void getVerificationCodeNetword(Context mContext,String phone, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("phone", phone);
        // The country code is fixed here rather than taken from the caller.
        map.put("countryCode", "86");
        map.put("appId", "1000");
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-ucenter/app-api/sms/getBindNewPhoneValidateCode", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }

    @Override
    public void completeBindPhoneNetword(Context mContext, String oldValidateCode, String phone, String validateCode, BaseSubscriber<String> subscriber) {
        // Expects validateCode from getVerificationCodeNetword for the same phone; both codes are
        // passed on as given, with no check here.
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("countryCode","86");
        map.put("phone",phone);
        map.put("validateCode", validateCode);
        map.put("oldValidateCode",oldValidateCode);
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-ucenter/app-api/user/modifyPhone", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }
}
