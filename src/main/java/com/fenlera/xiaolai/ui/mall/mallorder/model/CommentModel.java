/*
 * Declares the model call that loads one page of a goods item's comments, filtered by an integer
 * type.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface CommentModel extends BaseModel {

    void getCommentListNetword(Context context, String goodsId, int pageIndex,
                               int type, BaseSubscriber subscriber);
}
