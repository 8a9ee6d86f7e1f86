/*
 * Model for the about screen. Its one method builds a form map holding the user's token, a fixed
 * app id and the caller's version id. It starts the request through RetrofitClient and files the
 * returned subscription with RxApiManager under this instance, which is the key cancel() later
 * uses.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.AboutUsContract;

import java.util.Map;

import rx.Subscription;

/**
 * @Description:  关于我们 M层
 */
public class AboutUsModelImpl extends AboutUsContract implements AboutUsModel{


    /**
     *  取消订阅
     */
    @Override
    public void cancel() {
        // Cancels whatever RxApiManager holds under this instance, which covers the request
        // started by setAboutUsNetWord.
        RxApiManager.get().cancel(this);
    }

    /**  关于我们接口
     * @param context 数据源
     * @param versionId  版本号
     * @param listen  回调接口
     */
    @Override
    public void setAboutUsNetWord(Context context, String versionId, BaseSubscriber listen) {
        Map<String, String> postMap = new ArrayMap<>();
        // The token is read on each call, so a change of login shows up in the next request.
        postMap.put("token",UserInfoManager.getInstance().getToken());
        postMap.put("appId","1000");
        postMap.put("versionId",versionId);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-ucenter/app-api/app/about", postMap, listen);
        RxApiManager.get().add(this, subscription);

    }
}
