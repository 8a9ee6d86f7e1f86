/*
 * Declares the one request that saves the company introduction text and reports the result to a
 * subscriber.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface EnterpriseIntroductionModel extends BaseModel{
    void savedEnterpriseIntroductionNetword(Context context, String introduction, BaseSubscriber subscriber);
}
