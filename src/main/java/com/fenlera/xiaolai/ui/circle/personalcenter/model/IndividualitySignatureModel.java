/*
 * Declares the model call that saves the current user's signature text, passed as description,
 * with the result sent to a subscriber.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * IndividualitySignatureContract  数据处理类接口
 */
public interface IndividualitySignatureModel  extends BaseModel {

    void setIndividualitySignatureNetword(Context mContext, String description, BaseSubscriber<String> subscriber);
}
