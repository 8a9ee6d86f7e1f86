package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * User search results and following a user: userId is the user, flag 1 follows and 2 unfollows.
 */
public interface UserResultModel extends BaseModel {

    void getUserResultNetword(Context context, String keyword, int pageIndex, BaseSubscriber subscriber);

    void setAttentionNetword(Context context, int userId, int flag, BaseSubscriber subscriber);
}
