/*
 * Loads personal-center data with two token-only requests sent through RetrofitClient.get rather
 * than initMap, one for the user's info and one for the join-or-create query. Both register their
 * Subscription with RxApiManager under this model, so cancel() refers to either request still
 * pending.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.PersonalCenterContract;

import java.util.Map;

import rx.Subscription;

/**
 * 个人中心  数据处理类
 */
public class PersonalCenterModelImpl extends PersonalCenterContract implements PersonalCenterModel {


    @Override
    public  void cancel() {
        RxApiManager.get().cancel(this);
    }


    @Override
    public void getPersonalCenterNetword(Context mContext, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        Subscription subscribe = RetrofitClient.getInstance(mContext).get("http://api.example/api-bcenter/app-api/udata/getMyUserInfo", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }

    @Override
    public void getJoinOrCreateNetword(Context mContext, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        Subscription subscribe = RetrofitClient.getInstance(mContext).get("http://api.example/api-corp/app-api/corp/joinOrCreate", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }
}
