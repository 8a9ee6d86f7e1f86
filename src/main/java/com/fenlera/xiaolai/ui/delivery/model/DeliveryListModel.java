/*
 * Declares the shop list calls for delivery: a paged nearby listing and a paged search by shop
 * name, each reporting to a BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.delivery.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface DeliveryListModel extends BaseModel {
    void getDeliveryListNetword(Context context, int page, BaseSubscriber subscriber);// 外卖店家列表

    void getShopByName(String name, int page, BaseSubscriber<String> subscriber);// 外卖店家列表
}
