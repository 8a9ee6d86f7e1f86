package com.fenlera.xiaolai.bean.delivery;

/**
 * Answer of dishOrder/confirmOrder: the order made and the parameters to pay it with.
 */
public class DishConfirmPayResult {

    private int orderId;
    private String param;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
