/*
 * Holds one takeaway order as plain fields, each with a getter that returns it and a setter that
 * stores it, with no checks, defaults or derived values. The dish list is shared by reference: the
 * setter keeps the caller's list and the getter hands that same list back.
 */
package com.fenlera.xiaolai.bean.delivery;

import java.util.List;

/**
 * A takeaway order as listed and detailed: shop, status (DeliveryOrderStatus value), times in ms, amounts and the dishes.
 */
public class DeliveryOrder {

    private int orderId;
    private String orderNo;
    private int shopId;
    private String shopName;
    private String shopLogo;
    private String contactPhone;
    private int status;
    /**
     * Both times stay 0 until set, because no default is assigned, so a never-filled time reads as
     * 0 and not as a missing value.
     */
    private long orderTime;
    private long finishedTime;
    /**
     * Amounts are doubles, so sums of them can carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round such sums before showing them.
     */
    private double shipmentFee;
    private double couponAmount;
    private double realAmount;
    private List<DeliveryOrderGood> goodsList;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    public double getShipmentFee() {
        return shipmentFee;
    }

    public void setShipmentFee(double shipmentFee) {
        this.shipmentFee = shipmentFee;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * Returns the stored list itself, or null if setGoodsList was never called; adding or removing
     * dishes on the returned list changes this order.
     */
    public List<DeliveryOrderGood> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<DeliveryOrderGood> goodsList) {
        this.goodsList = goodsList;
    }
}
