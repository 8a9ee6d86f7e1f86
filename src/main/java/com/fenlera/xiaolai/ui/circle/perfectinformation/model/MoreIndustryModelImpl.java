/*
 * Saves one industry name with the user's token through the saveUserInfo endpoint. This is the
 * same request that IndustryDirectionModelImpl sends. The Subscription is kept in RxApiManager
 * under this instance so that cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.perfectinformation.MoreIndustryContract;

import java.util.Map;

import rx.Subscription;

public class MoreIndustryModelImpl extends MoreIndustryContract implements MoreIndustryModel {
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void setSavedMoreIndustryNetword(Context context, String industryName, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("industryName", industryName);

        final String HEADER_LINE = "https://api.example";
        // 保存行业到网络
        Subscription subscription = RetrofitClient.getInstance(context).initMap(HEADER_LINE+"/api-ucenter/app-api/user/saveUserInfo", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
