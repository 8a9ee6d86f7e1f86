/*
 * Declares one paged request that takes a page index and answers through a BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface TopicfragmentModel extends BaseModel {

    void getTopicfragmentNetword(Context context, int pageIndex, BaseSubscriber listen);

}
