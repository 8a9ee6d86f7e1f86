/*
 * Declares the contract for requesting one page of topics, delivering the response to a supplied
 * subscriber.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface TopicfragmentModel extends BaseModel {
    void getTopicfragmentNetword(Context context, int type, BaseSubscriber subscriber);
}
