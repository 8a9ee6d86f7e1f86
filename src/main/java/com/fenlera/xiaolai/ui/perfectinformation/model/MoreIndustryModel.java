/*
 * Declares one call that saves industry names for the user and reports the outcome to a
 * BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface MoreIndustryModel extends BaseModel{

    void setSavedMoreIndustryNetword(Context context, String names, BaseSubscriber baseSubscriber);
}
