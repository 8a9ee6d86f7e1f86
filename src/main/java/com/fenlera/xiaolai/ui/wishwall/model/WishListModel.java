/*
 * Declares the one request the wish wall needs: a page of wishes chosen by page index, answered
 * through the subscriber.
 */
package com.fenlera.xiaolai.ui.wishwall.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * The wish wall's pages.
 */
public interface WishListModel extends BaseModel {
    void getWishListNetword(Context context, int pageIndex, BaseSubscriber subscriber);// 心愿墙列表
}
