/*
 * Declares the account-management model call that asks the server for a Boolean status, delivered
 * through a subscriber.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 账号管理  数据处理类接口
 */
public interface AccountManagementModel  extends BaseModel {

    void getLaipayStatusNetword(Context mContext, BaseSubscriber<Boolean> subscriber);

}
