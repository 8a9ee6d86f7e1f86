/*
 * Declares the two network steps of binding a new phone: requesting a validation code for it, then
 * submitting that code to finish.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 手机号绑定  数据处理类接口
 */
public interface BindPhoneModel  extends BaseModel {

    void getVerificationCodeNetword(Context mContext,String phone, BaseSubscriber<String> subscriber);

    void completeBindPhoneNetword(Context mContext, String oldValidateCode, String phone, String validateCode, BaseSubscriber<String>subscriber);
}
