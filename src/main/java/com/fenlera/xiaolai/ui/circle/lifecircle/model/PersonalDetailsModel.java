/*
 * Declares the older user detail contract: dynamics, profile info, like, follow, blacklist and
 * report, each taking a Context and a raw BaseSubscriber. Unlike the other methods,
 * setAttentionNetword takes the user id as an int, and it takes an int flag in place of a boolean.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface PersonalDetailsModel extends BaseModel {
    /**
     * flag is passed as an int, and its meaning is set by whichever implementation handles it.
     */
    void getPersonalDetailsNetword(Context context, int flag,
                                   String userId, BaseSubscriber subscriber);

    void getPersonalInfoNetword(Context context, String userId, BaseSubscriber subscriber);

    void setItemClickZan(Context context, String dynId, String dynuserId,
                         boolean flag, BaseSubscriber subscriber);


    void setAttentionNetword(Context context, int flag,
                             int userId, BaseSubscriber subscriber);

    void setToBlackNetword(Context context, String userId, BaseSubscriber subscriber);

    void setTipOffUserNetword(Context context, String userId, BaseSubscriber subscriber);
}
