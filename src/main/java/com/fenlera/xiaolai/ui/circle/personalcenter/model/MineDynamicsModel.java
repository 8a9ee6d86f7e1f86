/*
 * Declares the my-dynamics model: a paged fetch of the user's own dynamics and a call that sends
 * the like state of one dynamic.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 我的动态  数据处理类接口
 */
public interface MineDynamicsModel  extends BaseModel {

    void getMineDynamicsNetword(Context mContext, int pageIndex, BaseSubscriber subscriber);

    void setItemClickZan(Context mContext, String dynId, String dynUserId, boolean isZan, BaseSubscriber<String> subscriber);
}
