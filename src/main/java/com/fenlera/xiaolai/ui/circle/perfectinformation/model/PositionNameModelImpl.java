/*
 * Works like the company-name model, but for positions. One call fetches a page of position names
 * matching a search term, and the other saves the chosen position through saveUserInfo. Both
 * register their Subscription with RxApiManager under this instance, so cancel() stops any request
 * still in flight.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.perfectinformation.PositionNameContract;

import java.util.Map;

import rx.Subscription;

/**
 * 描述：触发职位网络请求
 */

public class PositionNameModelImpl extends PositionNameContract implements PositionNameModel {

    @Override
    public void getPositionNameNetword(Context context, int pageIndex, String positionName, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();

        map.put("positionName", positionName);
        map.put("pageIndex", pageIndex+"");
        // Page size is fixed at 10, so rows past the tenth need a higher pageIndex. pageIndex 1 is
        // sent as "1" through concatenation.
        map.put("pageSize", 10+"");
        map.put("token", UserInfoManager.getInstance().getToken());

        final String HEADER_LINE = "https://api.example";
        // 获取职位名称列表
        Subscription subscription = RetrofitClient.getInstance(context).get(HEADER_LINE + "/api-ucenter/app-api/base/getPositionList", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    /**
     * Stops every subscription that either method stored under this instance.
     */
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void setPositionNameNetword(Context context, String positionName, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The save request carries only the token and positionName.
        map.put("positionName",positionName);
        final String HEADER_LINE = "https://api.example";
        // 保存职位到网络
        Subscription subscription = RetrofitClient.getInstance(context).initMap(HEADER_LINE+"/api-ucenter/app-api/user/saveUserInfo", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
