/*
 * Sends user feedback. The content, image id, image URL and contact from a FeedBackBean, plus the
 * token and a fixed app id, are posted as a form map, and the subscription is kept under this
 * instance for cancel().
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.FeedBackBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.FeedBackContract;

import java.util.Map;

import rx.Subscription;

/**
 * @Description: 意见反馈
 */
public class FeedBackModelImpl extends FeedBackContract implements FeedBackModel {

    /**
     *  取消订阅
     */
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    /**
     *  意见反馈接口
     * @param context
     * @param feedBackBean 实体类
     * @param listen 回调接口
     */
    @Override
    public void getFeedBackNetword(Context context, FeedBackBean feedBackBean, BaseSubscriber listen) {

        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        // The bean's getters are called directly, so a null feedBackBean throws
        // NullPointerException before any request is made.
        postMap.put("content",feedBackBean.getContent());
        postMap.put("imgId",feedBackBean.getImgId());
        postMap.put("imgUrl",feedBackBean.getImgUrl());
        // The app id is the same fixed value that the about request sends.
        postMap.put("appId","1000");
        postMap.put("contact",feedBackBean.getContact());
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-app/app-api/app/feedback",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }
}
