/*
 * Declares two network calls, loading the industry list and saving the chosen industry name, each
 * reporting to the given BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface IndustryDirectionModel extends BaseModel {

    void getIndustryDirectionNetword(Context context, BaseSubscriber listener);

    void setSavedIndustryDirectionNetword(Context context, String industryName, BaseSubscriber baseSubscriber);
}
