/*
 * Blacklist model. One method fetches a page of blocked users; the other sends a change for one
 * blocked user with a fixed flag value. Each builds a form map that starts with the user's token
 * and passes it with the caller's subscriber to RetrofitClient. The returned subscription is filed
 * with RxApiManager under this instance so cancel() can end it.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.BlacklistContract;

import java.util.Map;

import rx.Subscription;

/**
 * @Description:  黑名单 M层
 */
public class BlacklistModelImpl  extends BlacklistContract implements BlacklistModel {


    /**
     *  取消订阅
     */
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    /**
     * 获取黑名单列表
     * @param context 数据源
     * @param pageIndex  页数
     * @param listen  回调接口
     */
    @Override
    public void getBlacklistNetword(Context context, int pageIndex, BaseSubscriber listen) {

        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        // The int page number is turned into text by concatenation, for example 3 becomes "3"; the
        // page size is fixed at 10.
        postMap.put("pageIndex",""+pageIndex);
        postMap.put("pageSize","10");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-moment/app-api/user/getBlackList",postMap,listen);
        RxApiManager.get().add(this, subscription);

    }

    /**
     * 取消黑名单
     * @param context 数据源
     * @param blackUserId  移除黑名单的id
     * @param listen  回调接口
     */
    @Override
    public void setToBlackNetword(Context context, String blackUserId, BaseSubscriber listen) {

        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        // Concatenating with an empty string turns a null id into the text "null" instead of
        // leaving the value null.
        postMap.put("blackUserId",""+blackUserId);
        postMap.put("flag","2");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-moment/app-api/user/setToBlack",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }
}
