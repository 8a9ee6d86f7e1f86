/*
 * Builds parameter maps that carry the user's token and sends them through RetrofitClient. Each
 * returned Subscription is registered with RxApiManager under this model, so cancel can stop them.
 * The area list is requested with get and the location is saved with initMap, and results go to
 * the caller's BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.circle.cityselect.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.cityselect.CityAreaSelectContract;

import java.util.Map;

import rx.Subscription;

public class CityAreaSelectModelImpl extends CityAreaSelectContract implements CityAreaSelectModel {
    @Override
    public void getCityAreaSelectNetword(Context context, String parentCityCode, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // parentCityCode limits the city list to the entries under that code. A null code is still
        // put into the map unchanged.
        map.put("parentCityCode", parentCityCode);
        Subscription subscription = RetrofitClient.getInstance(context).get("https://api.example/api-ucenter/app-api/base/getCityList", map, subscriber);
        // The key is this instance, so cancel affects only requests started by this model.
        RxApiManager.get().add(this, subscription);
    }
    @Override
    public void  setCityAreaSelectNetword(Context context,String location,BaseSubscriber subscriber){
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("location", location);
        // Sends the location string as built by the activity, for example "Hangzhou Xihu",
        // together with the token.
        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-ucenter/app-api/user/saveUserInfo", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);

    }

}
