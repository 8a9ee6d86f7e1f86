/*
 * Declares the blacklist model: a paged fetch of the user's blacklist and a call that sends a
 * blacklist update for one user id.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 黑名单  数据处理类接口
 */
public interface BlacklistModel extends BaseModel {

    void getBlacklistNetword(Context mContext, int pageIndex, BaseSubscriber subscriber);
    void setToBlackNetword(Context mContext, String blackUserId, BaseSubscriber subscriber);
}
