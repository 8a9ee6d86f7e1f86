/*
 * Declares the two content search requests: a paged keyword search and setItemClickZan on one
 * item, both answering through a BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface ContentResultModel extends BaseModel {


    void getContentResultNetword(Context context, String searchContent, int pageIndex, BaseSubscriber listen);

    void setItemClickZan(Context context,String dynId,String dynUserId, boolean falg, BaseSubscriber listen);
}
