/*
 * Declares the single topic screen's calls: paged dynamics for a topic, the topic's details,
 * following the topic, and liking a dynamic in it.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface SingleTopicModel extends BaseModel {

    void getSingleTopicNetword(Context context, String topicId, int pageIndex, BaseSubscriber subscriber);

    void getTopicDetailNetword(Context context, String topicId, BaseSubscriber subscriber);

    /**
     * flag is a raw int that is sent unchanged, so the caller must pass the exact value the server
     * expects.
     */
    void setAttentionNetword(Context context, String attentionedId, int flag, BaseSubscriber subscriber);

    void setItemClickZan(Context context, String dynId, String dynuserId,
                         boolean flag, BaseSubscriber subscriber);
}
