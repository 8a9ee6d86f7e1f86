/*
 * Saves the nickname by sending it with the current user's token to the saveUserInfo endpoint
 * through RetrofitClient.initMap, then registers the Subscription with RxApiManager under this
 * model so cancel() refers to it.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.EditNicknameContract;

import java.util.Map;

import rx.Subscription;

/**
 * 编辑昵称  数据处理类
 */
public class EditNicknameModelImpl  extends EditNicknameContract implements EditNicknameModel {

    @Override
    public  void cancel() {
        RxApiManager.get().cancel(this);
    }


    @Override
    public void setEditNicknameNetword(Context mContext, String nickName, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Only nickName is sent; the signature model uses the same endpoint with a description
        // field instead.
        map.put("nickName",nickName);
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-ucenter/app-api/user/saveUserInfo", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }
}
