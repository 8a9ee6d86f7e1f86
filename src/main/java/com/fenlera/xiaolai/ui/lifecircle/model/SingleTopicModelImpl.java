/*
 * Sends the topic page requests, each as a form map headed by the current token. Every method
 * posts its map through RetrofitClient and adds the subscription to RxApiManager keyed by this
 * model, the key cancel also uses. Results go straight to the caller's BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.lifecircle.SingleTopicContract;

import java.util.Map;

import rx.Subscription;

/**
 * desc：生活圈  单个话题
 */

public class SingleTopicModelImpl extends SingleTopicContract implements SingleTopicModel {
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getSingleTopicNetword(Context context, String topicId, int pageIndex, BaseSubscriber listen) {
        // Pages through the topic's items ten at a time, with pageIndex sent as decimal text.
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("topicId", topicId);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "10");
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/moments/getTopicMoments", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setAttentionNetword(Context context, String attentionedId,  int flag,BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The topic id is sent as given under attentionedId, and flag is turned into text, so 2
        // becomes "2".
        map.put("attentionedId", attentionedId);
        map.put("flag", flag + "");
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/moments/setAttentionTopic", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void getPersonalInfoNetword(Context context, String userId, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The userId argument is sent under the key topicId, so this request takes whatever id the
        // caller passes as the topic to look up.
        map.put("topicId", userId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/moments/getTopicDetail", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setItemClickZan(Context context, String dynId, String dynUserId, boolean falg, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("dynId", dynId);
        // falg true sends "1" and false sends "2", as in the other setItemClickZan methods.
        map.put("flag", falg ? "1" : "2");
        map.put("dynUserId", dynUserId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/moments/setMomentsGood", map, listen);
        RxApiManager.get().add(this, subscription);
    }
}
