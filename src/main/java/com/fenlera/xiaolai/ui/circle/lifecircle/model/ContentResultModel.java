/*
 * Declares the network operations behind a content search result list: a paged keyword search and
 * liking or unliking one result. Callers get every response through the BaseSubscriber they pass
 * in.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface ContentResultModel extends BaseModel {

    void getContentResultNetword(Context context, String keyword, int pageIndex, BaseSubscriber subscriber);
    /**
     * flag chooses between the like and unlike request, and dynuserId names the author of the
     * dynamic being liked.
     */
    void setItemClickZan(Context context, String dynId, String dynuserId,
                         boolean flag, BaseSubscriber subscriber);
}
