/*
 * Sends the two password-flow requests through RetrofitClient.initMap. Each request is a map of
 * the current token and a validation code, and settingPasswordNetword also adds the new password.
 * The two calls reach different services: the password change goes to the pay-account service and
 * the code check goes to the user-center SMS service. Each Subscription is registered in
 * RxApiManager under this instance, the key cancel() uses.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.mall.mallorder.OnceAgainSettingPasswordContract;

import java.util.Map;

import rx.Subscription;

public class OnceAgainSettingPasswordModelImpl extends OnceAgainSettingPasswordContract implements OnceAgainSettingPasswordModel{

    @Override
    public void cancel() {
        RxApiManager.get().cancel(OnceAgainSettingPasswordModelImpl.this);
    }

    @Override
    public void settingPasswordNetword(Context context, String validateCode, String password, BaseSubscriber subscriber) {

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("validateCode", validateCode);
        map.put("password", password);


        Subscription subscription = RetrofitClient.getInstance(context).initMap(
                "http://api.shop.example/api-laipay/app-api/account/modifyPayPwd", map, subscriber);

        RxApiManager.get().add(OnceAgainSettingPasswordModelImpl.this, subscription);
    }

    @Override
    public void changePasswordNetword(Context context, String validateCode, BaseSubscriber subscriber) {

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("validateCode", validateCode);

        Subscription subscription = RetrofitClient.getInstance(context).initMap(
                "http://api.shop.example/api-ucenter/app-api/sms/validateModifyPhone", map, subscriber);

        RxApiManager.get().add(OnceAgainSettingPasswordModelImpl.this, subscription);
    }
}
