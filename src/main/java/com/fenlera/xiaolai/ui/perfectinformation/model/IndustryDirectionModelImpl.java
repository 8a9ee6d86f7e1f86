/*
 * Loads the industry list and saves the chosen industry name. Each call builds a string map
 * holding the current token and hands it to RetrofitClient with the caller's BaseSubscriber. The
 * returned Subscription is registered with RxApiManager under this model, so cancel() stops
 * whichever request is still pending.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.perfectinformation.IndustryDirectionContract;

import java.util.Map;

import rx.Subscription;

public class IndustryDirectionModelImpl extends IndustryDirectionContract implements IndustryDirectionModel {
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getIndustryDirectionNetword(Context context, BaseSubscriber baseSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The token is the only parameter, and no page index or size is sent, so the list arrives
        // from a single request.
        Subscription rxSubscription = RetrofitClient.getInstance(context).get(
                "http://api.example/api-ucenter/app-api/base/getAllIndustryVo", map, baseSubscriber);
        RxApiManager.get().add(this, rxSubscription);
    }

    @Override
    public void setSavedIndustryDirectionNetword(Context context, String industryName,
                                                 BaseSubscriber baseSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("industryName", industryName);
        // This is the same save endpoint the company, position and more-industry models use, and
        // only the token and industryName are sent.
        Subscription rxSubscription = RetrofitClient.getInstance(context).initMap(
                "http://api.example/api-ucenter/app-api/user/saveUserInfo", map, baseSubscriber);
        RxApiManager.get().add(this, rxSubscription);

    }
}
