/*
 * Submits feedback by copying the content, image id, image URL and contact from the FeedBackBean
 * into a request map with the token and a fixed app id, sends it through RetrofitClient.initMap,
 * and registers the Subscription with RxApiManager under this model for cancel().
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.FeedBackBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.FeedBackContract;

import java.util.Map;

import rx.Subscription;

/**
 * 意见反馈  数据处理类
 */
public class FeedBackModelImpl  extends FeedBackContract implements FeedBackModel {

    @Override
    public  void cancel() {
        RxApiManager.get().cancel(this);
    }


    @Override
    public void getFeedBackNetword(Context mContext, FeedBackBean feedBackBean, BaseSubscriber<String> subscriber) {
        // feedBackBean must not be null, as its getters are called directly; their values go into
        // the map exactly as returned.
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("content",feedBackBean.getContent());
        map.put("imgId",feedBackBean.getImgId());
        map.put("imgUrl",feedBackBean.getImgUrl());
        map.put("appId","1000");
        map.put("contact",feedBackBean.getContact());
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-app/app-api/app/feedback", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }
}
