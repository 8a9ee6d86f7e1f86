/*
 * Declares the requests for a user's page: their paged items, profile info, blacklisting,
 * reporting, setItemClickZan and attention, each answering through a BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface PersonalDetailsModel extends BaseModel {

    //当前页所有的内容
    void getPersonalDetailsNetword(Context context, int pageIndex, String userId, BaseSubscriber listen);

    //黑名单
    void setToBlackNetword(Context context, String blackUserId, BaseSubscriber listen);

    //当前用户总的信息
    void getPersonalInfoNetword(Context context, String userId, BaseSubscriber listen);

    void setItemClickZan(Context context, String dynId, String dynUserId, boolean falg, BaseSubscriber listen);

    /**
     * attentionedId is an int here, and flag is forwarded as a number.
     */
    void setAttentionNetword(Context context, int attentionedId, int flag, BaseSubscriber listen);

    void setTipOffUserNetword(Context context, String userId, BaseSubscriber listen);

}
