/*
 * Network calls for the city picker: load the city list, save a chosen location, and cancel this
 * model's requests.
 */
package com.fenlera.xiaolai.ui.circle.cityselect.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;

public interface CitySelectModel {
    void getCitySelectNetword(Context context,BaseSubscriber subscriber);
    void setCityAreaSelectNetword(Context context,String location,BaseSubscriber subscriber);
    //取消网络请求
     void cancel();
}
