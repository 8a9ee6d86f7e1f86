/*
 * Declares two paged topic requests, one for the current user's own topics and one for the hot
 * topic list, each reported to a subscriber.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface MineTopicModel extends BaseModel {
    void getMineTopicNetword(Context context,int pageIndex,BaseSubscriber baseSubscriber);
    void getHotTopicNetword(Context context,int pageIndex,BaseSubscriber baseSubscriber);
}
