package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * User search results and following a user. Here flag and attentionedId are both ints.
 */
public interface UserResultModel extends BaseModel {

    void getUserResultNetword(Context context, String keyword, int pageIndex, BaseSubscriber subscriber);

    void setAttentionNetword(Context context, int flag, int attentionedId, BaseSubscriber subscriber);
}
