/*
 * Builds a paged topic-list request and hands it to the shared HTTP client. The returned
 * subscription is registered under this model, and cancel passes the same model to the request
 * manager.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.lifecircle.TopicContract;

import java.util.Map;

import rx.Subscription;

public class TopicfragmentModelImpl extends TopicContract implements TopicfragmentModel {
    @Override
    public void cancel() {
        // Uses this model as the key, the same key getTopicfragmentNetword registers its
        // subscriptions under.
        RxApiManager.get().cancel(this);
    }

    //获取话题列表
    @Override
    public void getTopicfragmentNetword(Context context, int pageIndex, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("pageIndex", pageIndex + "");
        // The page size is fixed at ten; callers only choose the page index.
        map.put("pageSize", "10");
        Subscription rxSubscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/moments/getTopic", map, subscriber);
        // Without this registration, cancel would have nothing to find for this request.
        RxApiManager.get().add(this, rxSubscription);
    }
}
