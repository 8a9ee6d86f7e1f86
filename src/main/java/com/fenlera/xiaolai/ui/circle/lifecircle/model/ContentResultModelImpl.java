/*
 * Sends the content search and like requests through RetrofitClient, with results going to the
 * caller's subscriber. Each method builds a string parameter map that always carries the current
 * user token, posts it to a fixed endpoint with initMap, and registers the returned Subscription
 * with RxApiManager under this instance. Because every request is keyed to this object, a single
 * cancel call stops all requests this model still has in flight. Callers should call cancel when
 * their screen goes away, so that late responses are not delivered to a dead view.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.lifecircle.ContentResultContract;

import java.util.Map;

import rx.Subscription;

public class ContentResultModelImpl extends ContentResultContract implements ContentResultModel {

    @Override
    public void cancel() {
        // This removes only the subscriptions added with this instance as key, which covers every
        // request sent by the two methods below.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getContentResultNetword(Context context, String keyword, int pageIndex, BaseSubscriber subscriber) {
        // The token is put even when it is empty, unlike the attention feed, which leaves it out
        // in that case.
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("keyword", keyword);
        params.put("pageIndex", pageIndex + "");
        // The page size is fixed at 10, so pageIndex 3 asks for the third block of ten results.
        params.put("pageSize", 10 + "");
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-moment/app-api/common/searchMoments", params, subscriber);
        // Registering the subscription is what lets cancel stop this request later; a request not
        // registered here would keep running after cancel.
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setItemClickZan(Context context, String dynId, String dynuserId, boolean flag, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("dynId", dynId);
        // true sends "1" and false sends "2". The other like calls in this package use the same
        // convention.
        params.put("flag", flag == true ? "1" : "2");
        params.put("dynUserId", dynuserId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-moment/app-api/moments/setMomentsGood", params, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
