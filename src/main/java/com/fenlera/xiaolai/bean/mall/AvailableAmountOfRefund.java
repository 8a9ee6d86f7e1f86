/*
 * Holds refund figures: available amount, freight and goods real pay.
 */
package com.fenlera.xiaolai.bean.mall;

/**
 * 退款
 */

public class AvailableAmountOfRefund {

    /**
     * Boxed Double, unlike freight, so it stays null when absent; unboxing a null result into a
     * double throws NullPointerException.
     */
    private Double availableAmount;
    private double freight;
    private Double goodsRealpay;

    public Double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(Double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public Double getGoodsRealpay() {
        return goodsRealpay;
    }

    public void setGoodsRealpay(Double goodsRealpay) {
        this.goodsRealpay = goodsRealpay;
    }
}
