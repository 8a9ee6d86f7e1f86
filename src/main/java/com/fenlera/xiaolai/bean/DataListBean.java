/*
 * Holds one order as plain data, with a getter and setter per field and a nested Serializable type
 * for each shipped package. Most String getters turn null into "", and the three money getters
 * turn null into "0". Two of the three list getters turn null into a new empty list, so screens
 * can format an order without null checks. getBuyerMessage and getGoodsPackageList return their
 * fields as stored.
 */
package com.fenlera.xiaolai.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One mall order as the order list and detail return it; also posted on the EventBus when an order
 * changes.
 */
public class DataListBean implements Serializable {
    private String orderId;
    private String orderNo;
    /**
     * An int code kept exactly as set; this class attaches no meaning to its values.
     */
    private int status;
    private String shopId;
    private String shopName;
    /**
     * The three money fields are Strings, so no arithmetic or rounding happens here; callers parse
     * them if they need numbers.
     */
    private String goodsAmount;
    private String shipmentFee;
    private String realAmount;
    private String buyerMessage;
    private String closeExplain;
    private String consignee;
    private String mobile;
    private String address;
    /**
     * Times are raw longs and read 0 when never set; nothing here converts or formats them.
     */
    private long orderTime;
    private long payTime;
    private long shipmentsTime;
    private long finishedTime;
    private long autoFinishTime;
    private long extendAutoFinishTime;
    /**
     * Int flags that read 0 when never set; the class does not limit them to 0 and 1.
     */
    private int isRemind;
    private int isExtend;
    private int isComment;
    private int isAfterSale;
    /**
     * Lists are held by reference and may be null until set.
     */
    private List<OrderGoodsBean> orderGoods;
    private List<PayDetailBean> payDetail;
    private List<GoodExpressBean> goodsPackageList;

    public String getOrderId() {
        // Null becomes "", so a caller can concatenate or call equals on the result without a null
        // check.
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodsAmount() {
        // Null becomes "0" rather than "", so a missing amount still formats and parses as zero.
        return goodsAmount == null ? "0" : goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getShipmentFee() {
        return shipmentFee == null ? "0" : shipmentFee;
    }

    public void setShipmentFee(String shipmentFee) {
        this.shipmentFee = shipmentFee;
    }

    public String getRealAmount() {
        return realAmount == null ? "0" : realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getBuyerMessage() {
        // Unlike the other String getters, this one has no null substitution, so callers must
        // handle null.
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public String getCloseExplain() {
        return closeExplain == null ? "" : closeExplain;
    }

    public void setCloseExplain(String closeExplain) {
        this.closeExplain = closeExplain;
    }

    public String getConsignee() {
        return consignee == null ? "" : consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getShipmentsTime() {
        return shipmentsTime;
    }

    public void setShipmentsTime(long shipmentsTime) {
        this.shipmentsTime = shipmentsTime;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    public long getAutoFinishTime() {
        return autoFinishTime;
    }

    public void setAutoFinishTime(long autoFinishTime) {
        this.autoFinishTime = autoFinishTime;
    }

    public long getExtendAutoFinishTime() {
        return extendAutoFinishTime;
    }

    public void setExtendAutoFinishTime(long extendAutoFinishTime) {
        this.extendAutoFinishTime = extendAutoFinishTime;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public int getIsExtend() {
        return isExtend;
    }

    public void setIsExtend(int isExtend) {
        this.isExtend = isExtend;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsAfterSale() {
        return isAfterSale;
    }

    public void setIsAfterSale(int isAfterSale) {
        this.isAfterSale = isAfterSale;
    }

    public List<OrderGoodsBean> getOrderGoods() {
        // When the field is null, each call builds a new list. Items added to that list are not
        // stored in the bean, and two calls return different lists.
        return orderGoods == null ? new ArrayList<>() : orderGoods;
    }

    public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public List<PayDetailBean> getPayDetail() {
        return payDetail == null ? new ArrayList<>() : payDetail;
    }

    public void setPayDetail(List<PayDetailBean> payDetail) {
        this.payDetail = payDetail;
    }

    public List<GoodExpressBean> getGoodsPackageList() {
        // Returns the field as stored, so callers get null when the order has no package list.
        return goodsPackageList;
    }

    public void setGoodsPackageList(List<GoodExpressBean> goodsPackageList) {
        this.goodsPackageList = goodsPackageList;
    }

    /**
     * Carries one package's logisticsName and logisticsNo. It is Serializable so a
     * goodsPackageList of these can be serialized with the order.
     */
    public static class GoodExpressBean implements Serializable {
        private String logisticsName;
        private String logisticsNo;

        public String getLogisticsName() {
            // Null becomes "", the same rule as the outer class's String getters.
            return logisticsName == null ? "" : logisticsName;
        }

        public void setLogisticsName(String logisticsName) {
            this.logisticsName = logisticsName;
        }

        public String getLogisticsNo() {
            return logisticsNo == null ? "" : logisticsNo;
        }

        public void setLogisticsNo(String logisticsNo) {
            this.logisticsNo = logisticsNo;
        }
    }
}
