/*
 * Declares two network calls: fetching a page of a user's followed users, and setting one user's
 * follow flag, both reporting to a subscriber.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface MineAttentionModel extends BaseModel {
    void getMineAttentionNetword(Context context, int pageIndex, String userId, BaseSubscriber baseSubscriber);
    void setAttentionNetword(Context context, int userId, int flag, BaseSubscriber baseSubscriber);
}
