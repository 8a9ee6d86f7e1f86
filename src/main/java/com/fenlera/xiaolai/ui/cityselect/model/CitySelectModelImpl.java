/*
 * Implements the city model in the same way as the area model. Each call sends the user token,
 * plus a location when saving, through the shared Retrofit client. It registers the Subscription
 * with RxApiManager under this instance, and cancel() later passes that key to
 * RxApiManager.cancel.
 */
package com.fenlera.xiaolai.ui.cityselect.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.cityselect.CitySelectContract;

import java.util.Map;

import rx.Subscription;

public class CitySelectModelImpl extends CitySelectContract implements CitySelectModel{

    @Override
    public void getCitySelectNetword(Context context, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Only the token is sent. CityAreaSelectModelImpl also adds parentCityCode when it calls
        // the same path.
        Subscription subscription = RetrofitClient.getInstance(context).get("https://api.example/api-ucenter/app-api/base/getCityList", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setCityAreaSelectNetword(Context context, String location, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("location",location);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-ucenter/app-api/user/saveUserInfo", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }
}
