/*
 * Declares the personal-center model calls: fetching the user's info and a join-or-create query,
 * each answered through a subscriber.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 个人中心  数据处理类接口
 */
public interface PersonalCenterModel  extends BaseModel {

    void getPersonalCenterNetword(Context mContext, BaseSubscriber<String> subscriber);

    void getJoinOrCreateNetword(Context mContext, BaseSubscriber subscriber);

}
