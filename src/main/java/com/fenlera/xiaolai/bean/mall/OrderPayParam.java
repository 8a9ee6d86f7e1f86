/*
 * Holds a laipay string; its getter returns "" in place of null.
 */
package com.fenlera.xiaolai.bean.mall;

public class OrderPayParam {

    private String laipay;

    public String getLaipay() {
        return laipay == null ? "" : laipay;
    }

    public void setLaipay(String laipay) {
        this.laipay = laipay;
    }
}
