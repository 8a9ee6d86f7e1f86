/*
 * Declares the model call that loads the current user's privacy settings for a subscriber.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 隐私设置  数据处理类接口
 */
public interface PrivacySettingModel  extends BaseModel {

    void getPrivacySettingNetword(Context mContext, BaseSubscriber subscriber);
}
