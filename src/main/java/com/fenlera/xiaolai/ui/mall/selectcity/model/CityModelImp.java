/*
 * Network model for city selection. Each method builds a fresh parameter map with the current user
 * token, adds a keyword where needed, and queues a GET on the base model with the caller's
 * subscriber. The token is read from UserInfoManager on every call, so a changed login takes
 * effect on the next request.
 */
package com.fenlera.xiaolai.ui.mall.selectcity.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.Map;

public class CityModelImp extends BaseModelImp implements ICityModel{

    public CityModelImp(Context context) {
        super(context);
    }

    @Override
    public void fetchHotCities(BaseSubscriber<String> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        addGetRequest("/api-base/app-api/base/getHotCity", params, subscriber);
    }

    @Override
    public void fetchHistoryCities(BaseSubscriber<String> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        addGetRequest("/api-base/app-api/base/getSearchCity", params, subscriber);
    }

    @Override
    public void fetchAllCities(BaseSubscriber<String> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        // Same endpoint as searchCities, but with no keyWord parameter, so the full list comes
        // from the search path.
        addGetRequest("/api-base/app-api/base/searchCity", params, subscriber);
    }

    @Override
    public void searchCities(String cityName, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        // The city name goes out as keyWord, the same key saveHistory sends to its own endpoint.
        params.put("keyWord", cityName);
        addGetRequest("/api-base/app-api/base/searchCity", params, subscriber);
    }

    @Override
    public void saveHistory(String cityName, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("keyWord", cityName);
        addGetRequest("/api-base/app-api/base/saveKeyWord", params, subscriber);
    }
}
