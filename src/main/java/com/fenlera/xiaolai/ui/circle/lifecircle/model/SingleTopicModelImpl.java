/*
 * Loads one topic's dynamics and details, follows the topic, and likes its dynamics. Each method
 * puts the current token in a string map, posts the map with RetrofitClient.initMap, and registers
 * the Subscription with RxApiManager under this instance. That shared key lets cancel stop every
 * request this model started. The paged list uses a fixed page size of 10. The follow call sends
 * its int flag unchanged, while the like call converts its boolean to "1" or "2". Callers
 * therefore choose the raw follow value themselves.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.lifecircle.SingleTopicContract;

import java.util.Map;

import rx.Subscription;

public class SingleTopicModelImpl extends SingleTopicContract implements SingleTopicModel {

    @Override
    public void cancel() {
        // Only subscriptions registered with this instance are cancelled; other models' requests
        // keep running.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getSingleTopicNetword(Context context, String topicId, int pageIndex, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("topicId", topicId);
        // pageIndex is sent as text with a fixed pageSize of 10, so page 2 requests the second
        // block of ten dynamics.
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", 10 + "");
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-moment/app-api/moments/getTopicMoments", params, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setAttentionNetword(Context context, String attentionedId, int flag, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("attentionedId", attentionedId);
        // The int is turned into text with no checks, so flag 1 sends "1" and any other value is
        // sent exactly as given.
        params.put("flag", flag + "");
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-moment/app-api/moments/setAttentionTopic", params, subscriber);
        RxApiManager.get().add(this, subscription);
    }
    @Override
    public void getTopicDetailNetword(Context context, String topicId, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        // The details request shares the token and topicId parameters of the list call but has no
        // paging fields.
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("topicId", topicId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-moment/app-api/moments/getTopicDetail", params, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setItemClickZan(Context context, String dynId, String dynuserId,
                                boolean flag, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("dynId", dynId);
        // true sends "1" and false sends "2", to the same like endpoint that the other models in
        // this package use.
        params.put("flag", flag == true ? "1" : "2");
        params.put("dynUserId", dynuserId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-moment/app-api/moments/setMomentsGood", params, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
