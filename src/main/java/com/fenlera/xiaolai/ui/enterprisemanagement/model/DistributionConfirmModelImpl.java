/*
 * Sends the transfer-payment requests to the pay service through RetrofitClient.initMap, each with
 * the stored user token. Order creation sends the selected users, the amount, and the user and
 * department names. The check and pay calls name the order only by tradeNo, so they rely on an
 * order that already exists. All subscriptions are registered under this instance, so cancel stops
 * whichever step is still running.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.enterprisemanagement.DistributionConfirmContract;

import java.util.Map;

import rx.Subscription;

public class DistributionConfirmModelImpl extends DistributionConfirmContract implements DistributionConfirmModel {

    @Override
    public void cancel() {
        // Matches the instance key used by add in all three request methods.
        RxApiManager.get().cancel(this);

    }

    @Override
    public void createCorpTransferPayOrderNetword(Context context, String userIds, String amount, String userNames, String deptNames, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Users, names and departments each arrive as one string and are sent unchanged, so any
        // joining of several staff must happen in the caller.
        map.put("userIds",userIds);
        // The amount is a string and is not parsed or checked here.
        map.put("amount",amount);
        map.put("userNames",userNames);
        map.put("deptNames",deptNames);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-laipay/app-api/corp/createCorpTransferPayOrder",map,subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void checkCorpTransferInfoNetword(Context context, String tradeNo, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Only the token and tradeNo are sent, so the tradeNo must name an order that was already
        // created.
        map.put("tradeNo",tradeNo);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-laipay/app-api/corp/checkCorpTransferInfo",map,subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void corpTransferPayNetword(Context context, String tradeNo, String password, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("tradeNo",tradeNo);
        // The password is put into the map as the caller passes it, next to the same tradeNo used
        // by the check step.
        map.put("password",password);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-laipay/app-api/corp/corpTransferPay",map,subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
