/*
 * Issues the two refund requests. Each request builds a parameter map with the signed-in user's
 * token plus that call's ids, and passes it with the caller's subscriber to RetrofitClient. The
 * returned RxJava Subscription is registered with RxApiManager under this model instance. cancel()
 * passes that same instance, so every request this model has started shares one cancellation key.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;

import java.util.Map;

import rx.Subscription;

/**
 * Desc  退款详情M层接口实现类，
 */

public class RefundDetailsModelImpl extends RefundDetailsContract implements RefundDetailsModel {

    @Override
    public void getRefundDetails(Context context, String orderId, String goodsId, String groupId, BaseSubscriber subscriber) {
        // Every value is a string, and a null id goes into the map unchanged.
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", orderId);
        map.put("goodsId", goodsId);
        map.put("groupId", groupId);

        Subscription rxSubscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-mall/app-api/order/refundDetails", map, subscriber);

        // Keyed by this instance, which is the same key cancel() uses.
        RxApiManager.get().add(this, rxSubscription);
    }

    @Override
    public void cancelRefund(Context context, String afterId, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("afterId", afterId);

        Subscription rxSubscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-mall/app-api/order/cancelRefund", map, subscriber);

        RxApiManager.get().add(this, rxSubscription);
    }

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

}
