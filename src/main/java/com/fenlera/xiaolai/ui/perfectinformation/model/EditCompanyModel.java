/*
 * Declares one call that fetches the user's company and reports the result to a BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface EditCompanyModel extends BaseModel{
    void getCompanyNetword(Context context, BaseSubscriber listener);
}
