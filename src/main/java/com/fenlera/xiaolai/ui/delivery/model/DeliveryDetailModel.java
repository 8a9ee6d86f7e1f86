/*
 * Declares the four network calls behind the delivery detail screen. Each takes a Context and a
 * BaseSubscriber that receives the response, and starts the request without returning a value.
 */
package com.fenlera.xiaolai.ui.delivery.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface DeliveryDetailModel extends BaseModel {
    void getDeliveryDetailNetword(Context context, int shopId, BaseSubscriber subscriber);// 外卖详情页_获取详情

    void AddToCArt(Context context, int dishId, int type, BaseSubscriber subscriber);// 外卖详情页_添加商品到购物车

    void getDishCartList(Context context, int shopId, BaseSubscriber subscriber);// 外卖详情页_获取购物车数据

    void clearCart(Context context, int shopId, BaseSubscriber subscriber);// 外卖详情页_清空购物车
}
