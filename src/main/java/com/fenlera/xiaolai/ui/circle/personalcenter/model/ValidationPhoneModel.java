/*
 * Declares the old-phone validation steps: requesting a code, then submitting it to move on to the
 * next step.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 验证原手机号  数据处理类接口
 */
public interface ValidationPhoneModel  extends BaseModel {

     void getVerificationCodeNetword(Context mContext, BaseSubscriber<String> subscriber);
     void upDataNextStepNetword(Context mContext, String validateCode, BaseSubscriber<String> subscriber);
}
