/*
 * Posts the comments for one order, along with the user's token, to the mall API's order rating
 * endpoint. The request is registered with RxApiManager under this model, and cancel passes the
 * same model to RxApiManager.
 */
package com.fenlera.xiaolai.ui.mall.publishcomments;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;

import java.util.Map;

import rx.Subscription;

public class PublicCommentsModelImpl extends PublicationEvaluationContract implements PublicCommentsModel {
  @Override
  public void cancel() {
    RxApiManager.get().cancel(this);
  }

  @Override
  public void getPublicComments(Context ctx, String orderId, String comments, BaseSubscriber subscriber) {
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserInfoManager.getInstance().getToken());
    map.put("orderId", orderId);
    // comments goes into the request as one string, passed on unchanged.
    map.put("comments", comments);
    Subscription subscription = RetrofitClient.getInstance(ctx)
      .initMap("http://api.example/api-mall/app-api/order/rateOrder", map, subscriber);
    RxApiManager.get().add(this, subscription);
  }
}
