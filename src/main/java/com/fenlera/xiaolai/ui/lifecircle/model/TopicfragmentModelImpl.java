/*
 * Requests one page of topics from the moments service and registers the subscription in
 * RxApiManager under this model, so that cancel() drops every request this instance started. Each
 * request carries the current user's token, the page index and a fixed page size of ten.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.lifecircle.TopicContract;

import java.util.Map;

import rx.Subscription;

public class TopicfragmentModelImpl extends TopicContract implements TopicfragmentModel {


    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    /**
     * 获取话题分页
     */
    @Override
    public void getTopicfragmentNetword(Context context, int pageIndex, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The page index is sent as its decimal string; for example, 3 becomes "3".
        map.put("pageIndex", pageIndex+"");
        map.put("pageSize", "10");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-moment/app-api/moments/getTopic", map, listen);
        RxApiManager.get().add(TopicfragmentModelImpl.this, subscription);
    }
}
