/*
 * Declares the order calls for delivery: cancelling, deleting and confirming an order by id, a
 * paged order list, order detail, shop info, placing an order with receiver details, and the
 * default receiver address. Results arrive as a BaseSubscriber<String>.
 */
package com.fenlera.xiaolai.ui.delivery.model;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface OrderModel extends BaseModel {
    void cancelOrder(int orderId, BaseSubscriber<String> subscriber);

    void deleteOrder(int orderId, BaseSubscriber<String> subscriber);

    void confirmOrder(int orderId, BaseSubscriber<String> subscriber);

    void fetchOrderList(int pageIndex, BaseSubscriber<String> subscriber);

    void fetchOrderDetail(int orderId, BaseSubscriber<String> subscriber);

    void fetchShopInfo(int shopId, BaseSubscriber<String> subscriber);

    void confirmPay(int shopId, String username, String mobile, String address, String remark, BaseSubscriber<String> subscriber);

    void fetchDefaultReceiver(BaseSubscriber<String> subscriber);

}
