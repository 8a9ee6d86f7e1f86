/*
 * Sends blacklist requests with the current user's token through RetrofitClient.initMap and
 * registers each Subscription with RxApiManager under this model, the key cancel() uses. The list
 * is fetched ten entries per page, and the update call always sends the same fixed flag value.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.BlacklistContract;

import java.util.Map;

import rx.Subscription;

/**
 * 黑名单  数据处理类
 */
public class BlacklistModelImpl extends BlacklistContract implements BlacklistModel {

    @Override
    public  void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getBlacklistNetword(Context mContext, int pageIndex, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The int page index is turned into decimal text, e.g. 3 becomes "3"; the page size stays
        // fixed at 10, so callers move through pages by index, not by count.
        map.put("pageIndex", pageIndex+"");
        map.put("pageSize", "10");
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-moment/app-api/user/getBlackList", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }

    @Override
    public void setToBlackNetword(Context mContext, String blackUserId, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Concatenating with an empty string leaves a String id unchanged, but a null id becomes
        // the text "null".
        map.put("blackUserId", blackUserId+"");
        map.put("flag", "2");
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-moment/app-api/user/setToBlack", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }
}
