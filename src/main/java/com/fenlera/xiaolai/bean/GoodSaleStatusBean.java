/*
 * Carries a good's shelf flag as an int and a total price kept as a String, so no numeric parsing
 * or rounding happens here.
 */
package com.fenlera.xiaolai.bean;

/**
 * 商品上下架状态
 */

public class GoodSaleStatusBean {

    private int isSale;//上架状态
    private String totalPrice;

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
