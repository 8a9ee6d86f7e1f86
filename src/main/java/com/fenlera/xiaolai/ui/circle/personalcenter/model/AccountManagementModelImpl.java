/*
 * Requests the account's laipay status with the current user's token through RetrofitClient.get,
 * and registers the Subscription with RxApiManager under this model, the same key cancel() passes,
 * so a pending request is tied to this instance.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.AccountManagementContract;

import java.util.Map;

import rx.Subscription;

/**
 * 账号管理  数据处理类
 */
public class AccountManagementModelImpl  extends AccountManagementContract implements AccountManagementModel {

    @Override
    public  void cancel() {
        RxApiManager.get().cancel(this);
    }


    @Override
    public void getLaipayStatusNetword(Context mContext, BaseSubscriber<Boolean> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        // The token is read from UserInfoManager at call time, so the request carries whatever
        // token that holds at the moment it is made.
        map.put("token", UserInfoManager.getInstance().getToken());
        Subscription subscribe = RetrofitClient.getInstance(mContext).get("http://api.example/api-laipay/app-api/account/getLaipayStatus", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }
}
