/*
 * Builds form parameter maps for pay-password, phone-change and login-password verification
 * requests and hands each map to RetrofitClient together with the caller's BaseSubscriber. Every
 * map carries the current user's token from UserInfoManager. Every returned Subscription is
 * registered with RxApiManager under this instance, and cancel() passes that same instance. The
 * get methods request a code, the validation methods submit a code the user typed, and
 * changeLoginPasswordNetword sends a code and a new password together. No method returns a value,
 * so results reach the caller only through the subscriber.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.mall.mallorder.ValidationPayPasswordContract;

import java.util.Map;

import rx.Subscription;

/**
 * Has no fields of its own, so all request state lives in UserInfoManager, RetrofitClient and
 * RxApiManager.
 */
public class ValidationPayPasswordModelImpl extends ValidationPayPasswordContract implements ValidationPayPasswordModel {
    @Override
    public void cancel() {
        // Passes the same key that every add(this, subscription) call below uses.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getSettingVerificationCodeNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // This is the only request here sent with get rather than initMap, and its map holds just
        // the token.
        Subscription subscription = RetrofitClient.getInstance(context).get("https://api.example/api-laipay/app-api/account/getModifyPayPwdValidateCode",
                map,
                subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void getChangeVerificationCodeNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // countryCode and appId are fixed strings, not user input, and
        // getChangePasswordVerificationCodeNetword sends the same pair.
        map.put("countryCode", "86");
        map.put("appId", "1000");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-ucenter/app-api/sms/getModifyPhoneValidateCode",
                map,
                subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void getChangePasswordVerificationCodeNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("countryCode", "86");
        map.put("appId", "1000");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-ucenter/app-api/sms/getResetPwdValidateCode",
                map,
                subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void validationSettingVerificationCodeNetword(Context context, String msg, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // msg goes out unchanged as validateCode, with no checks on its content.
        map.put("validateCode", msg);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-laipay/app-api/account/validateModifyPayPwd",
                map,
                subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void validationChangeVerificationCodeNetword(Context context, String msg, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("validateCode", msg);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-ucenter/app-api/sms/validateModifyPhone",
                map,
                subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void changeLoginPasswordNetword(Context context, String verificationCode, String password, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("validateCode", verificationCode);
        map.put("password", password);
        // Unlike the two validation methods, this request also sends appId, with the same fixed
        // value as the code requests.
        map.put("appId", "1000");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-ucenter/app-api/user/resetPwdByValidateCode",
                map,
                subscriber);
        // Registered after the call returns, under the same key that cancel() uses.
        RxApiManager.get().add(this, subscription);
    }
}
