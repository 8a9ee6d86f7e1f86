/*
 * Declares the user search and follow requests a model must offer; results reach the caller only
 * through the BaseSubscriber passed in, never as a return value.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface UserResultModel extends BaseModel {
    /**
     * 搜索用户
     */
    void getUserResultNetword(Context context, String keyword, int pageIndex, BaseSubscriber listen);

    /**
     * 关注用户
     */
    void setAttentionNetword(Context context, int userId, int flag, BaseSubscriber listen);

}
