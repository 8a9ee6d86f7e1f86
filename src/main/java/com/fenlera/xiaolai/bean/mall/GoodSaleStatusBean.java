/*
 * Result holding an int sale flag and a total price kept as a String rather than a number.
 */
package com.fenlera.xiaolai.bean.mall;

public class GoodSaleStatusBean {

    private int isSale;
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
