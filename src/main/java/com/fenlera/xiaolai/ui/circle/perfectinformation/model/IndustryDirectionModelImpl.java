/*
 * Sends the token-bearing requests behind the industry picker. Two calls read different industry
 * lists from separate service paths, and one saves the chosen industry name through the shared
 * saveUserInfo endpoint. Each Subscription is stored with RxApiManager under this instance, so a
 * single cancel() call stops whichever of the three requests are still running.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.perfectinformation.IndustryDirectionContract;

import java.util.Map;

import rx.Subscription;

/**
 * 描述：触发行业方向网络请求
 */

public class IndustryDirectionModelImpl extends IndustryDirectionContract implements IndustryDirectionModel {

    @Override
    public void getIndustryDirectionNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();

        // The token from UserInfoManager is the only parameter, so the list is neither filtered
        // nor paged.
        map.put("token", UserInfoManager.getInstance().getToken());
        final String HEADER_LINE = "https://api.example";
        // 获取所有行业方向
        Subscription subscription = RetrofitClient.getInstance(context).get(HEADER_LINE + "/api-ucenter/app-api/base/getAllIndustryVo", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void setSavedIndustryDirectionNetword(Context context, String industryName, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The save request carries only the token and industryName.
        map.put("industryName",industryName);
        final String HEADER_LINE = "https://api.example";
        // 保存行业到网络
        Subscription subscription = RetrofitClient.getInstance(context).initMap(HEADER_LINE+"/api-ucenter/app-api/user/saveUserInfo", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void getEnterpriseIndustryNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();

        map.put("token", UserInfoManager.getInstance().getToken());
        final String HEADER_LINE = "https://api.example";
        // 获取企业行业列表
        Subscription subscription = RetrofitClient.getInstance(context).get(HEADER_LINE + "/api-corp/app-api/corp/getAllIndustry", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
