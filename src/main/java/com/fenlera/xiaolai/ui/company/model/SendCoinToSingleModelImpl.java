/*
 * Implements the transfer calls by building a parameter map that starts with the current user's
 * token, sending it to a fixed endpoint through RetrofitClient.initMap with the caller's
 * subscriber, and registering the returned Subscription with RxApiManager under this instance.
 * cancel hands the same instance back to RxApiManager, so requests registered by this model can be
 * cancelled together when the caller is done.
 */
package com.fenlera.xiaolai.ui.company.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.company.SendCoinToSingleContract;

import java.util.Map;

import rx.Subscription;

public class SendCoinToSingleModelImpl extends SendCoinToSingleContract implements SendCoinToSingleModel {
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void createCorpTransferPayOrderNetword(Context context, String userIds, String amount, String userNames, String deptNames, BaseSubscriber subscriber) {

        // The token is read at call time, so each request carries whichever token UserInfoManager
        // holds when it is built.
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("userIds", userIds);
        map.put("amount", amount);
        map.put("userNames", userNames);
        map.put("deptNames", deptNames);

        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-pay/app-api/corp/createCorpTransferPayOrder", map, subscriber);
        // Without this registration, cancel could not reach the request.
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void checkCorpTransferInfoNetword(Context context, String tradeNo, BaseSubscriber subscriber) {

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("tradeNo", tradeNo);

        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-pay/app-api/corp/checkCorpTransferInfo", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void corpTransferPayNetword(Context context, String tradeNo, String password, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("tradeNo", tradeNo);
        map.put("password", password);

        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-pay/app-api/corp/corpTransferPay", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
