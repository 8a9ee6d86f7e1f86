/*
 * Immutable value pairing an order id with a DeliveryOrderStatus; both are set once in the
 * constructor and only read afterwards.
 */
package com.fenlera.xiaolai.ui.delivery.order.event;

import com.fenlera.xiaolai.constant.DeliveryOrderStatus;

public class OrderEvent {
    private final int mOrderId;
    private final DeliveryOrderStatus mOrderStatus;

    public OrderEvent(int orderId, DeliveryOrderStatus status) {
        mOrderId = orderId;
        mOrderStatus = status;
    }

    public int getOrderId() {
        return mOrderId;
    }

    public DeliveryOrderStatus getOrderStatus() {
        return mOrderStatus;
    }
}
