/*
 * Declares the three requests behind order confirmation. Each takes a Context, a type or bean that
 * selects the product line, and a BaseSubscriber that receives the response.
 */
package com.fenlera.xiaolai.ui.travel.model;

import android.content.Context;

import com.fenlera.xiaolai.bean.TrainOrderBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface ConfirmOrderModel extends BaseModel {

    // 根据不同类型，获取商品信息
    void getProductDetails(Context context,String productId, int type,BaseSubscriber subscriber);

    // 确认订单
    void makeSureOrderNetword(Context context,TrainOrderBean trainOrderBean,BaseSubscriber subscriber);

    // 支付
    void getOrderPayParamsNetword(Context context, String orderId, int type,BaseSubscriber subscriber);
}
