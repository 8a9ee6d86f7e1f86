/*
 * Contract for updating privacy options and gender. The implementation leaves out of the request
 * any privacy option passed as 0.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface WhetherPublicModel extends BaseModel {

    void getWhetherPublicNetword(Context context, int mWhoComment, int mWhoSend, int mIsOpenAttention, BaseSubscriber listen);
    void setSexNetword(Context context, int sex, BaseSubscriber listen);

}
