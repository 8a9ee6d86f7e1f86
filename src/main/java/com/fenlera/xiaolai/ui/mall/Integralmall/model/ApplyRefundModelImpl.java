/*
 * Sends the refund request for one order. Each call builds a parameter map with the current user
 * token, the order id and the apply type, and hands it to RetrofitClient.initMap. The returned
 * subscription is registered with RxApiManager under this instance, so cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.mall.Integralmall.ApplyRefundContract;

import java.util.Map;

import rx.Subscription;

public class ApplyRefundModelImpl extends ApplyRefundContract implements ApplyRefundModel {

  @Override
  public void cancel() {
    // Cancels every subscription this instance registered through RxApiManager, including refund
    // requests still in flight.
    RxApiManager.get().cancel(this);
  }

  @Override
  public void getApplyRefundNetword(Context context, String orderId, String applyType, BaseSubscriber bs) {
    Map<String, String> map = new ArrayMap<>();
    // The token is read at call time, so each request carries whatever token the user holds then.
    map.put("token", UserInfoManager.getInstance().getToken());
    map.put("orderId", orderId);
    map.put("applyType", applyType);
    Subscription subscription = RetrofitClient.getInstance(context)
        .initMap("http://mallapi.example/api-mall/app-api/order/applyRefund", map, bs);
    RxApiManager.get().add(this, subscription);
  }
}
