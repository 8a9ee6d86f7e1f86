/*
 * Declares the model call that fetches a goods item's comment count by goods id.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface GoodsCommentModel extends BaseModel {

    void getCommentNumNetword(Context context,String goodsId, BaseSubscriber subscriber);
}
