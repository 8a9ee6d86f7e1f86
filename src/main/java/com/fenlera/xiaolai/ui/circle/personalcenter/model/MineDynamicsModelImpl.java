/*
 * Fetches the user's own dynamics ten per page and sends like changes, each with the current
 * user's token, through RetrofitClient.initMap. Every Subscription is registered with RxApiManager
 * under this model, the key cancel() later passes, so requests from both methods are grouped
 * together.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.MineDynamicsContract;

import java.util.Map;

import rx.Subscription;

/**
 * 我的动态  数据处理类
 */
public class MineDynamicsModelImpl extends MineDynamicsContract implements MineDynamicsModel {

    @Override
    public  void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getMineDynamicsNetword(Context mContext, int pageIndex, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // String.valueOf gives the same decimal text as the blacklist model's concatenation, e.g.
        // page 2 becomes "2".
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", "10");
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-moment/app-api/user/getMyMomDynamic", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }

    @Override
    public void setItemClickZan(Context mContext, String dynId, String dynUserId, boolean isZan, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("dynId",dynId);
        // The boolean picks the flag text: isZan true sends "1" and false sends "2"; dynUserId is
        // sent alongside the dynamic's id.
        map.put("flag",(isZan?"1":"2"));
        map.put("dynUserId",dynUserId);
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-moment/app-api/moments/setMomentsGood", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }
}
