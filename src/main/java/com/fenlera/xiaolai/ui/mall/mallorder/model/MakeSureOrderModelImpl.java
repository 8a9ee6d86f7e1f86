/*
 * Issues the order-confirmation screen's network calls: default address, shipping cost, order
 * confirmation and payment parameters. Each method builds a string map that always carries the
 * current user token, hands it with a fixed endpoint URL and the caller's subscriber to
 * RetrofitClient.initMap, and registers the returned Subscription with RxApiManager under this
 * instance as key. cancel passes that same key back, so it targets the requests this object
 * started. Results reach callers only through their subscribers.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.mall.mallorder.MakeSureOrderContract;

import java.util.Map;

import rx.Subscription;

public class MakeSureOrderModelImpl extends MakeSureOrderContract implements MakeSureOrderModel {
    @Override
    public void cancel() {
        // Requests are grouped by this object, so cancel has to be called on the same instance
        // that issued them.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getDefaultAddressNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        // The token is read at call time, so a login change between calls affects only later
        // requests.
        map.put("token", UserInfoManager.getInstance().getToken());
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-ucenter/app-api/address/getDefaultAddress", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void getShippingPayNetword(Context context, String listData, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // listData is sent as the caller's ready-made string, with no encoding or validation here.
        map.put("listData", listData);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-mall/app-api/freight/calculateShipping2", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Deprecated
    @Override
    public void makeSureOrderNetword(Context context, String consignee, String mobile, String address, String orderList, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderList", orderList);
        map.put("consignee", consignee);
        map.put("mobile", mobile);
        map.put("address", address);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-mall/app-api/order/confirmOrder", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void makeSureOrderNetword(Context context, String orderList, long addressId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderList", orderList);
        // The numeric id is sent as its decimal text, so 42 becomes "42".
        map.put("addressId", String.valueOf(addressId));
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-mall/app-api/order/confirmOrder", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void confirmOrder(Context context, String orderList, long addressId, BaseSubscriber<String> subscriber) {
        // Delegates to the addressId overload, so both names hit the same confirmOrder endpoint
        // with token, orderList and addressId.
        makeSureOrderNetword(context, orderList, addressId, subscriber);
    }

    @Override
    public void getOrderPayParamsNetword(Context context, String orderIds, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // orderIds travels as one string, and how several ids are joined is up to the caller.
        map.put("orderIds", orderIds);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-mall/app-api/order/getOrderPayParams", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

}
