/*
 * Declares the data calls for the top-level city picker: fetch the city list, save a chosen
 * location, and cancel pending requests.
 */
package com.fenlera.xiaolai.ui.cityselect.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;

public interface CitySelectModel {
    void getCitySelectNetword(Context context, BaseSubscriber listen);

    void setCityAreaSelectNetword(Context context, String location, BaseSubscriber listen);

    void cancel();
}
