/*
 * Uses the same request pattern as the area model, but the list request sends only the token, with
 * no parentCityCode, to the same city list endpoint. Each Subscription is registered with
 * RxApiManager under this instance, and cancel stops those.
 */
package com.fenlera.xiaolai.ui.circle.cityselect.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.cityselect.CitySelectContract;

import java.util.Map;

import rx.Subscription;

public class CitySelectModelImpl extends CitySelectContract implements CitySelectModel {

    @Override
    public void getCitySelectNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());

        // This is the only difference from the area model's list call: no parentCityCode is put
        // into the map.
        Subscription subscription = RetrofitClient.getInstance(context).get("https://api.example/api-ucenter/app-api/base/getCityList", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setCityAreaSelectNetword(Context context,String location,BaseSubscriber subscriber){
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("location", location);
        // Saves the location with the same endpoint and parameters as the area model, through
        // initMap rather than get.
        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-ucenter/app-api/user/saveUserInfo", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);

    }
}
