/*
 * Model contract for submitting an order's rating comments; the server reply goes to the given
 * subscriber.
 */
package com.fenlera.xiaolai.ui.mall.publishcomments;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface PublicCommentsModel extends BaseModel {

    void getPublicComments(Context ctx, String orderId, String comments,BaseSubscriber subscriber);

}
