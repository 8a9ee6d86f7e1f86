/*
 * Fetches the about-us data by sending the app id, the given versionId and the device type through
 * RetrofitClient, and registers the resulting Subscription with RxApiManager under this model, the
 * same key cancel() passes, so a pending request is tied to this instance.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.AboutUsContract;

import java.util.Map;

import rx.Subscription;

/**
 * 关于我们  数据处理类
 */
public class AboutUsModelImpl  extends AboutUsContract implements AboutUsModel {

    @Override
    public  void cancel() {
        RxApiManager.get().cancel(this);
    }


    @Override
    public void setAboutUsNetWord(Context mContext,String versionId, BaseSubscriber<String> subscriber) {
        // Fixed appId and deviceType values go along with the caller's versionId; the result
        // reaches the caller only through the subscriber.
        Map<String, String> map = new ArrayMap<>();
        map.put("appId", "1000");
        map.put("versionId", versionId);
        map.put("deviceType", "ANDROID");
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-app/app-api/app/about", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }

}
