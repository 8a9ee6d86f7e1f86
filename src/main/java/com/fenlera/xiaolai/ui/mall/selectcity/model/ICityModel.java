/*
 * Contract for the city data calls: hot, history and full city lists, keyword search, and saving a
 * searched name. Each call delivers its result as a String to the given subscriber.
 */
package com.fenlera.xiaolai.ui.mall.selectcity.model;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface ICityModel extends BaseModel{

    void fetchHotCities(BaseSubscriber<String> subscriber);

    void fetchHistoryCities(BaseSubscriber<String> subscriber);

    void fetchAllCities(BaseSubscriber<String> subscriber);

    void searchCities(String cityName, BaseSubscriber<String> subscriber);

    void saveHistory(String cityName, BaseSubscriber<String> subscriber);
}
