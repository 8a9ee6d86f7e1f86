/*
 * Implements the order-cancel and refund-cancel requests. Both methods build the same map of
 * current user token and order id, and differ only in the endpoint passed to
 * RetrofitClient.initMap. Each registers the returned subscription with RxApiManager under this
 * instance, so cancel() drops both kinds of request at once.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.mall.Integralmall.CancelOperationContract;

import java.util.Map;

import rx.Subscription;

public class CancelOperationModelImpl extends CancelOperationContract implements CancelOperationModel {

  @Override
  public void cancel() {
    RxApiManager.get().cancel(this);
  }

  @Override
  public void cancelOperationNetword(Context context, String orderId, BaseSubscriber bs) {
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserInfoManager.getInstance().getToken());
    map.put("orderId", orderId);
    Subscription subscription = RetrofitClient.getInstance(context)
        .initMap("http://mallapi.example/api-mall/app-api/order/cancelOrderById", map, bs);
    // Registering under this is what lets cancel() find and stop this request later.
    RxApiManager.get().add(this, subscription);
  }

  @Override
  public void cancelRefundNetword(Context context, String orderId, BaseSubscriber bs) {
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserInfoManager.getInstance().getToken());
    map.put("orderId", orderId);
    Subscription subscription = RetrofitClient.getInstance(context)
        .initMap("http://mallapi.example/api-mall/app-api/order/cancelRefund", map, bs);
    RxApiManager.get().add(this, subscription);
  }
}
