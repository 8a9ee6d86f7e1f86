/*
 * Search model for followed users. One method sends a keyword and a page number; the other follows
 * or unfollows a user found by the search. Each builds a form map led by the token and starts the
 * request through RetrofitClient with the caller's subscriber. The returned subscription is
 * registered under this instance so cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.MineSearchContract;

import java.util.Map;

import rx.Subscription;

/**
 * @Description:   搜索接口 M层
 */
public class MineSearchModelImpl extends MineSearchContract implements MineSearchModel {


    /**
     *  取消订阅
     */
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    /**
     * (T)搜索关注接口
     * @param context 数据源
     * @param keyWord  搜索关键字
     * @param pageIndex  页数
     * @param listen  回调接口
     */
    @Override
    public void getMineSearchNetword(Context context, String keyWord, int pageIndex, BaseSubscriber listen) {
        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        // The keyword is passed on unchanged: nothing here trims it or rejects an empty one. The
        // page size is fixed at 10.
        postMap.put("keyWord",keyWord);
        postMap.put("pageSize","10");
        postMap.put("pageIndex",""+pageIndex);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-moment/app-api/user/searchAttentionUser",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }

    /**
     * (T)关注、取消关注
     * @param context 数据源
     * @param attentionedId  取消关注的id
     * @param flag   标识
     * @param listen  回调接口
     */
    @Override
    public void setSearchAttentionNetword(Context context, int attentionedId, int flag, BaseSubscriber listen) {
        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        // Uses the same keys and endpoint as MineAttentionModelImpl.setAttentionNetword. For
        // example, id 7 with flag 2 is sent as userId "7" and flag "2".
        postMap.put("userId",""+attentionedId);
        postMap.put("flag",""+flag);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-moment/app-api/user/setAttentionUser",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }
}
