/*
 * Declares the data calls for picking a city area: fetch the areas under a parent city code, save
 * a chosen location, and cancel pending requests. Each result is delivered to the BaseSubscriber
 * passed in.
 */
package com.fenlera.xiaolai.ui.cityselect.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;

public interface CityAreaSelectModel {
    void getCityAreaSelectNetword(Context context, String parentCityCode, BaseSubscriber listen);

    void setCityAreaSelectNetword(Context context, String location, BaseSubscriber listen);

    void cancel();
}
