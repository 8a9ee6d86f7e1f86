/*
 * Declares the request that loads the company's employee list and delivers it to the given
 * subscriber.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface IntegralDistributionModel extends BaseModel{
    void getEmpListNetword(Context context, BaseSubscriber subscriber);
}
