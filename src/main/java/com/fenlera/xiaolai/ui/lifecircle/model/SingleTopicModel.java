/*
 * Declares the requests for one topic's page: its paged items, its detail, setItemClickZan on an
 * item, and attention on the topic.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface SingleTopicModel extends BaseModel {

    //当前页所有的内容
    void getSingleTopicNetword(Context context,String topicId, int pageIndex, BaseSubscriber listen);

    //当前用户总的信息
    void getPersonalInfoNetword(Context context,String userId,  BaseSubscriber listen);

    void setItemClickZan(Context context, String dynId, String dynUserId, boolean falg, BaseSubscriber listen);

    /**
     * Unlike the user page variant, attentionedId is a String here.
     */
    void setAttentionNetword(Context context,String attentionedId,  int flag,BaseSubscriber listen);
}
