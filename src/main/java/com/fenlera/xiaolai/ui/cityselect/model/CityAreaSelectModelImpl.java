/*
 * Implements the area model. Each call builds a map holding the current user token, hands it to
 * the shared Retrofit client, and registers the returned Subscription with RxApiManager, using
 * this object as the key. cancel() passes that same key to RxApiManager.cancel, which ties it to
 * the requests started here. Responses reach the caller only through the listen subscriber.
 */
package com.fenlera.xiaolai.ui.cityselect.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.cityselect.CityAreaSelectContract;

import java.util.Map;

import rx.Subscription;

public class CityAreaSelectModelImpl extends CityAreaSelectContract implements CityAreaSelectModel {

    @Override
    public void getCityAreaSelectNetword(Context context, String parentCityCode, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // This request differs from CitySelectModelImpl's call to the same getCityList path only
        // by this parentCityCode parameter.
        map.put("parentCityCode",parentCityCode);
        Subscription subscription = RetrofitClient.getInstance(context).get("https://api.example/api-ucenter/app-api/base/getCityList", map, listen);
        // The subscription is keyed by this instance, so cancel() must be called on the same
        // object that started the request.
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setCityAreaSelectNetword(Context context, String location, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("location",location);
        // Unlike the list fetch above, this save goes through initMap and not get, but it is
        // registered the same way.
        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-ucenter/app-api/user/saveUserInfo", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }
}
