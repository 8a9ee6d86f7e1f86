/*
 * Declares the model call that requests the user's company data, answered through the given
 * subscriber.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 描述：触发公司网络请求
 */

public interface EditCompanyModel extends BaseModel {
    void getCompanyNetword(Context context, BaseSubscriber subscriber);
}
