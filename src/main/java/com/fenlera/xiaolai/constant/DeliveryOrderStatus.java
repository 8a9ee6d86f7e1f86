/*
 * Delivery order states, each pairing a server status code with the label shown in order lists.
 * fromValue turns a received code into a state, and getValue gives back the code to send.
 */
package com.fenlera.xiaolai.constant;

/**
 * 外卖订单状态
 */
public enum DeliveryOrderStatus {
    UN_ORDER(2, "待接单"),
    UN_DELIVERY(3, "已接单"),
    DELIVERING(4, "配送中"),
    COMPLETED(5, "交易完成"),
    CANCELLED(6, "已取消"),
    DELETED(-1, "已删除");

    private int mValue;
    private String mOrderListDescription;

    DeliveryOrderStatus(int value, String description) {
        this.mValue = value;
        this.mOrderListDescription = description;
    }

    /**
     * Codes 2 to 5 and -1 match directly; everything else, such as 6, 0 or 7, falls through to
     * CANCELLED.
     */
    public static DeliveryOrderStatus fromValue(int value) {
        switch (value) {
            case 2:
                return UN_ORDER;
            case 3:
                return UN_DELIVERY;
            case 4:
                return DELIVERING;
            case 5:
                return COMPLETED;
            case -1:
                return DELETED;
            default:
                return CANCELLED;
        }
    }

    /**
     * Never returns null, so list cells can bind the label without a check.
     */
    public String getOrderListDescription() {
        return mOrderListDescription == null ? "" : mOrderListDescription;
    }

    public int getValue() {
        return mValue;
    }
}
