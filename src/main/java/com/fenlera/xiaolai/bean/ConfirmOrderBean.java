/*
 * Carries the data of an order confirmation: buyer message, shipping fee, goods, coupon and
 * payable amounts, the shop, a list of Long ids named carId, and the per-item goods list.
 * GoodsListBean holds one entry of that list, keeping the count as a String and the paid amount as
 * a double. The class only stores values and computes or checks no totals, so whoever fills it
 * must keep goodsAmount, couponAmount, shipmentFee and realAmount consistent.
 */
package com.fenlera.xiaolai.bean;

import java.util.List;

public class ConfirmOrderBean {

    /**
     * provinceCode : 北京市
     * buyerMessage : ssssssssssss
     * shipmentFee : 0
     * realAmount : 0
     * goodsAmount : 160
     * couponAmount : 0
     * shopId : 72616544
     * carId : [1,2,3,4]
     * goodsList : [{"goodsId":"72616544","groupId":"","goodsCount":"2","goodsRealpay":80},{"goodsId":"72616544","groupId":"","goodsCount":"2","goodsRealpay":90}]
     */

    private String provinceCode;
    private String buyerMessage;
    /**
     * The amounts are primitive doubles, so an amount that was never set reads as 0 rather than
     * null.
     */
    private double shipmentFee;
    private double realAmount;
    private double goodsAmount;
    private double couponAmount;
    private String shopId;
    /**
     * Both lists stay null until set. The getters return the stored list itself, so changes made
     * through it affect this bean.
     */
    private List<Long> carId;
    private List<GoodsListBean> goodsList;


    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public double getShipmentFee() {
        return shipmentFee;
    }

    public void setShipmentFee(double shipmentFee) {
        this.shipmentFee = shipmentFee;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<Long> getCarId() {
        return carId;
    }

    public void setCarId(List<Long> carId) {
        this.carId = carId;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Static nested class, so it can be created without an enclosing ConfirmOrderBean.
     */
    public static class GoodsListBean {
        /**
         * goodsId : 72616544
         * groupId :
         * goodsCount : 2
         * goodsRealpay : 80
         */

        private String goodsId;
        private String groupId;
        /**
         * Kept as a String, as in the sample "2", so it must be parsed before any arithmetic.
         */
        private String goodsCount;
        private double goodsRealpay;

        /**
         * Leaves every field at its default: null strings and a paid amount of 0.0.
         */
        public GoodsListBean() {

        }

        /**
         * Sets all four fields in the order id, group, count, paid amount; for example, new
         * GoodsListBean("72616544", "", "2", 80) matches the first sample entry.
         */
        public GoodsListBean(String goodsId, String groupId, String goodsCount, double goodsRealpay) {
            this.goodsId = goodsId;
            this.groupId = groupId;
            this.goodsCount = goodsCount;
            this.goodsRealpay = goodsRealpay;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public double getGoodsRealpay() {
            return goodsRealpay;
        }

        public void setGoodsRealpay(double goodsRealpay) {
            this.goodsRealpay = goodsRealpay;
        }
    }
}
