/*
 * Wraps a single laipay string, which is null until set, with plain accessors.
 */
package com.fenlera.xiaolai.bean;

public class OrderPayParams {
    private String laipay;

    public String getLaipay() {
        return laipay;
    }

    public void setLaipay(String laipay) {
        this.laipay = laipay;
    }
}
