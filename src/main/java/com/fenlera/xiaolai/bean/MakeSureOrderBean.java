/*
 * Holds an order id together with a pay parameter string; both fields start null and are read and
 * written only through plain accessors.
 */
package com.fenlera.xiaolai.bean;

public class MakeSureOrderBean {

    private String orderId;
    private String payParam;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayParam() {
        return payParam;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }

}
