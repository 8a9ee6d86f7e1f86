/*
 * Sends the order-detail screen's four requests through the shared RetrofitClient. Each request is
 * a fresh map of the current user token plus one order id or id string. Details go through
 * RetrofitClient.get, while the reminder, receipt confirmation and pay-parameter requests go
 * through initMap. Each returned Subscription is registered in RxApiManager under this instance,
 * so cancel() can reach them by passing the same key.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;

import java.util.Map;

import rx.Subscription;

public class MallOrderDetailsModelImpl implements MallOrderDetailsModel {
    @Override
    public void cancel() {
        // Uses this instance as the key, matching every add() call in this class.
        RxApiManager.get().cancel(MallOrderDetailsModelImpl.this);
    }

    @Override
    public void getOrderDetailsNetword(Context context, String orderId, BaseSubscriber subscriber) {

        Map<String, String> map = new ArrayMap<>();
        // The token is read from UserInfoManager when the request is built, so each request
        // carries whatever token is current at that moment.
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", orderId);

        // This is the only call in the class that uses get; the other three use initMap.
        Subscription subscription = RetrofitClient.getInstance(context).get(
                "http://api.shop.example/api-mall/app-api/order/getOrderDetailById", map, subscriber);

        RxApiManager.get().add(MallOrderDetailsModelImpl.this, subscription);
    }

    @Override
    public void getRemindDeliveryNetword(Context context, String orderId, BaseSubscriber subscriber) {

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", orderId);

        Subscription subscription = RetrofitClient.getInstance(context).initMap(
                "http://api.shop.example/api-mall/app-api/order/remindOrderById", map, subscriber);

        RxApiManager.get().add(MallOrderDetailsModelImpl.this, subscription);
    }

    @Override
    public void getConfirmGoodsNetword(Context context, String orderId, BaseSubscriber subscriber) {

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", orderId);

        Subscription subscription = RetrofitClient.getInstance(context).initMap(
                "http://api.shop.example/api-mall/app-api/order/confimOrderById", map, subscriber);

        RxApiManager.get().add(MallOrderDetailsModelImpl.this, subscription);
    }

    @Override
    public void getOrderPayParamsNetword(Context context, String orderIds, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The key is orderIds, unlike the orderId used by the other three requests, and the string
        // is passed through unchanged.
        map.put("orderIds", orderIds);

        Subscription subscription = RetrofitClient.getInstance(context).initMap(
                "http://api.shop.example/api-mall/app-api/order/getOrderPayParams", map, subscriber);
        RxApiManager.get().add(MallOrderDetailsModelImpl.this, subscription);
    }
}
