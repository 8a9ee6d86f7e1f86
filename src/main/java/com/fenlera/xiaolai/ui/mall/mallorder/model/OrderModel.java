/*
 * Declares the order-list calls: paged listing by status, reminder, receipt confirmation, pay
 * parameters, logistics by order number, receipt extension, cancellation with an explanation, and
 * deletion.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface OrderModel extends BaseModel {

    /**
     * status filters the list; the page size is fixed by the implementation, not passed in.
     */
    void getOrderListNetword(Context context, int pageIndex, int status, BaseSubscriber subscriber);
    void getRemindDeliveryNetword(Context context, String orderId, BaseSubscriber subscriber);
    void getConfirmGoodsNetword(Context context, String orderId, BaseSubscriber subscriber);
    void getOrderPayParamsNetword(Context context, String orderIds,
                                  BaseSubscriber subscriber);

    /**
     * Takes the order number, not the order id the other calls use.
     */
    void  getExpress(Context context, String orderNo, BaseSubscriber<String> subscriber);

    void  delayReceive(Context context,  String orderId, BaseSubscriber<String> subscriber);

    void cancelOrder(Context context,String orderId,String cancelExplain, BaseSubscriber<String> subscriber);
    void  deleteOrder(Context context,  String orderId, BaseSubscriber<String> subscriber);
}
