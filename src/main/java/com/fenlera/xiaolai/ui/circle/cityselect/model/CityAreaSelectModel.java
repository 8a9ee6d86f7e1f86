/*
 * Network calls for the area picker: load the areas under a parent city code, save a chosen
 * location, and cancel the requests this model has started.
 */
package com.fenlera.xiaolai.ui.circle.cityselect.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;

public interface CityAreaSelectModel {
    void getCityAreaSelectNetword(Context context,String parentCityCode,BaseSubscriber subscriber);
    void setCityAreaSelectNetword(Context context,String location,BaseSubscriber subscriber);
    //取消网络请求
     void cancel();
}
