/*
 * Declares the model call that requests the user's position data, answered through the given
 * subscriber.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 描述：触发职位网络请求
 */

public interface EditPositionModel extends BaseModel {
    void getPositionNetword(Context context, BaseSubscriber subscriber);
}
