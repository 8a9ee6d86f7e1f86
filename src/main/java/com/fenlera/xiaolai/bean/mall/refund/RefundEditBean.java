/*
 * Carries one set of refund-related values (ids and numbers for the order and request, amounts,
 * times, status codes, reason and description text, logistics details and goods details) as a
 * mutable bean with one getter and one setter per field. No method computes or checks anything:
 * each getter returns the stored field and each setter overwrites it, so values come out exactly
 * as they went in. Two lists hang off it: afterRecordList of the nested AfterRecordListBean
 * entries, and images of ImageInfoBean. Both stay null until set.
 */
package com.fenlera.xiaolai.bean.mall.refund;

import com.fenlera.xiaolai.bean.ImageInfoBean;

import java.util.List;

public class RefundEditBean {

    /**
     * Primitive, so an unset value reads as 0 and cannot be told apart from a real id of 0.
     * AfterRecordListBean carries its own afterId of the same type, and nothing here checks that
     * the two agree.
     */
    private int afterId;
    private String afterNo;
    /**
     * Typed as Object while the other ids are String, so it keeps whatever object is set.
     * getShopId gives no type guarantee, so check the runtime type before casting.
     */
    private Object shopId;
    private String ogId;
    private String orderId;
    private String orderNo;
    /**
     * The status and type fields are bare int codes. This class defines no allowed values, so any
     * int is accepted, including 0 when unset.
     */
    private int orderStatus;
    private int applyType;
    /**
     * Money fields are double, so decimal amounts are not exact: multiplying a price of 0.1 by a
     * count of 3 yields 0.30000000000000004. Round before display or comparison.
     */
    private double refundAmount;
    private String applyReason;
    private String applyMobile;
    /**
     * This time and the next are long, and this class fixes no unit or epoch for them, so confirm
     * it at the data source before converting.
     */
    private long applyTime;
    private long refundAutoFinishTime;
    private int addressId;
    /**
     * These time fields are Object, unlike the long times above, so they can be null or any type.
     * Callers must null-check and test the type before use.
     */
    private Object returnAutoFinishTime;
    private Object sellerAgreeReturnTime;
    private Object buyerReturnTime;
    private Object returnGoodsTime;
    private Object finishedTime;
    private Object refundTime;
    private int status;
    private String closeExplain;
    private String refundDescribe;
    /**
     * Object rather than boolean, and not derived from images: setting or emptying the images list
     * leaves it unchanged.
     */
    private Object hasImage;
    private Object sellerReciveAutoFinishTime;
    private long payTime;
    private String logisticsCompName;
    private String logisticsCompNum;
    /**
     * Held as int, unlike the double amounts, so it cannot hold a fractional fee.
     */
    private int shipmentFee;
    /**
     * Stored independently of goodsPrice and goodsCount; the bean never computes or checks one
     * against the others.
     */
    private double goodsRealpay;
    private String goodsName;
    private String previewImage;
    private String specTitle;
    private double goodsPrice;
    private int goodsCount;
    private String goodsId;
    private String groupId;
    /**
     * Null until setAfterRecordList is called. The setter keeps the given list object itself, so
     * later changes to that list show through getAfterRecordList, and changes made through the
     * getter show in the caller's list.
     */
    private List<AfterRecordListBean> afterRecordList;
    /**
     * Same sharing rule as afterRecordList: the list passed to setImages is the very one getImages
     * returns.
     */
    private List<ImageInfoBean> images;

    public int getAfterId() {
        return afterId;
    }

    public void setAfterId(int afterId) {
        this.afterId = afterId;
    }

    public String getAfterNo() {
        return afterNo;
    }

    public void setAfterNo(String afterNo) {
        this.afterNo = afterNo;
    }

    public Object getShopId() {
        return shopId;
    }

    public void setShopId(Object shopId) {
        this.shopId = shopId;
    }

    public String getOgId() {
        return ogId;
    }

    public void setOgId(String ogId) {
        this.ogId = ogId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getApplyMobile() {
        return applyMobile;
    }

    public void setApplyMobile(String applyMobile) {
        this.applyMobile = applyMobile;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getRefundAutoFinishTime() {
        return refundAutoFinishTime;
    }

    public void setRefundAutoFinishTime(long refundAutoFinishTime) {
        this.refundAutoFinishTime = refundAutoFinishTime;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public Object getReturnAutoFinishTime() {
        return returnAutoFinishTime;
    }

    public void setReturnAutoFinishTime(Object returnAutoFinishTime) {
        this.returnAutoFinishTime = returnAutoFinishTime;
    }

    public Object getSellerAgreeReturnTime() {
        return sellerAgreeReturnTime;
    }

    public void setSellerAgreeReturnTime(Object sellerAgreeReturnTime) {
        this.sellerAgreeReturnTime = sellerAgreeReturnTime;
    }

    public Object getBuyerReturnTime() {
        return buyerReturnTime;
    }

    public void setBuyerReturnTime(Object buyerReturnTime) {
        this.buyerReturnTime = buyerReturnTime;
    }

    public Object getReturnGoodsTime() {
        return returnGoodsTime;
    }

    public void setReturnGoodsTime(Object returnGoodsTime) {
        this.returnGoodsTime = returnGoodsTime;
    }

    public Object getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(Object finishedTime) {
        this.finishedTime = finishedTime;
    }

    public Object getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Object refundTime) {
        this.refundTime = refundTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCloseExplain() {
        return closeExplain;
    }

    public void setCloseExplain(String closeExplain) {
        this.closeExplain = closeExplain;
    }

    public String getRefundDescribe() {
        return refundDescribe;
    }

    public void setRefundDescribe(String refundDescribe) {
        this.refundDescribe = refundDescribe;
    }

    public Object getHasImage() {
        return hasImage;
    }

    public void setHasImage(Object hasImage) {
        this.hasImage = hasImage;
    }

    public Object getSellerReciveAutoFinishTime() {
        return sellerReciveAutoFinishTime;
    }

    public void setSellerReciveAutoFinishTime(Object sellerReciveAutoFinishTime) {
        this.sellerReciveAutoFinishTime = sellerReciveAutoFinishTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getLogisticsCompName() {
        return logisticsCompName;
    }

    public void setLogisticsCompName(String logisticsCompName) {
        this.logisticsCompName = logisticsCompName;
    }

    public String getLogisticsCompNum() {
        return logisticsCompNum;
    }

    public void setLogisticsCompNum(String logisticsCompNum) {
        this.logisticsCompNum = logisticsCompNum;
    }

    public int getShipmentFee() {
        return shipmentFee;
    }

    public void setShipmentFee(int shipmentFee) {
        this.shipmentFee = shipmentFee;
    }

    public double getGoodsRealpay() {
        return goodsRealpay;
    }

    public void setGoodsRealpay(double goodsRealpay) {
        this.goodsRealpay = goodsRealpay;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public String getSpecTitle() {
        return specTitle;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    public List<AfterRecordListBean> getAfterRecordList() {
        return afterRecordList;
    }

    public void setAfterRecordList(List<AfterRecordListBean> afterRecordList) {
        this.afterRecordList = afterRecordList;
    }


    public List<ImageInfoBean> getImages() {
        return images;
    }

    public void setImages(List<ImageInfoBean> images) {
        this.images = images;
    }

    /**
     * goodsPrice and goodsCount read as 0.0 and 0 when never set, which a caller cannot tell from
     * real zeros.
     */
    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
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

    /**
     * Static, so entries are created without an enclosing RefundEditBean. Each one is an element
     * of afterRecordList.
     */
    public static class AfterRecordListBean {

        private int recordId;
        private int afterId;
        /**
         * An int here but a String in RefundRecordList.GoodsAfterRecordBean, so copying between
         * the two needs an explicit conversion.
         */
        private int speaker;
        /**
         * Creation time as long with no unit fixed here. The list keeps whatever order it was
         * given, so any ordering by this value is left to the caller.
         */
        private long gmtCreate;
        private String statusDescribe;
        private String content;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public int getAfterId() {
            return afterId;
        }

        public void setAfterId(int afterId) {
            this.afterId = afterId;
        }

        public int getSpeaker() {
            return speaker;
        }

        public void setSpeaker(int speaker) {
            this.speaker = speaker;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getStatusDescribe() {
            return statusDescribe;
        }

        public void setStatusDescribe(String statusDescribe) {
            this.statusDescribe = statusDescribe;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }




}
