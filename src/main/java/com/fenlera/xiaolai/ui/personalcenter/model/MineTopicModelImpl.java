/*
 * Topic model. One method loads a page of the user's own topics; the other loads a page from the
 * general topic endpoint. Both send the token, the page number as text and a page size of 10, and
 * start the request through RetrofitClient with the caller's subscriber. The subscription is
 * registered under this instance so cancel() can stop either one.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.MineTopicContract;

import java.util.Map;

import rx.Subscription;

/**
 * @Description:   我的话题 M层
 */
public class MineTopicModelImpl extends MineTopicContract implements MineTopicModel {

    /**
     *  取消订阅
     */
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    /**
     * 我的话题接口
     * @param context 数据源
     * @param pageIndext  页数
     * @param listen  回调接口
     */
    @Override
    public void getMineTopicNetword(Context context, int pageIndext, BaseSubscriber listen) {

        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        // Page number 1 becomes "1" by string concatenation; any int, including zero or a
        // negative, is sent as given.
        postMap.put("pageIndex",""+pageIndext);
        postMap.put("pageSize","10");

        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-moment/app-api/user/getMyTopic",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }

    /**
     *  话题接口
     * @param context 数据源
     * @param pageIndex  页数
     * @param listen  回调接口
     */
    @Override
    public void getHotTopicNetword(Context context, int pageIndex, BaseSubscriber listen) {
        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        postMap.put("pageIndex",""+pageIndex);
        postMap.put("pageSize","10");

        // Uses the same parameters as the user's own topics; only the endpoint differs.
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-moment/app-api/moments/getTopic",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }
}
