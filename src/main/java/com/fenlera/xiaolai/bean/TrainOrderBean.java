/*
 * Collects the fields of one booking through get/set pairs. No method here checks that type is in
 * the 0 to 2 range, that the count is numeric or that the contact details are well formed.
 */
package com.fenlera.xiaolai.bean;

/**
 * A booking to place for a travel (type 0), training (1) or medical (2) product; goTime is the chosen day in ms.
 */
public class TrainOrderBean {

    /**
     * Defaults to 0, so an order whose type is never set reads as a travel booking.
     */
    private int type;
    private String productId;
    private String goodsDesc;
    /**
     * A String, so a numeric count has to be parsed by whoever reads it; an empty string or
     * non-digits pass through here unchanged.
     */
    private String goodsCount;
    /**
     * Defaults to 0 when unset, which as milliseconds is the epoch start rather than a chosen day.
     */
    private long goTime;
    /**
     * The contact fields are stored as given and stay null when not set; none of them is trimmed
     * or validated.
     */
    private String contactName;
    private String contactMobile;
    private String contactEmail;
    private String contactDesc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public long getGoTime() {
        return goTime;
    }

    public void setGoTime(long goTime) {
        this.goTime = goTime;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactDesc() {
        return contactDesc;
    }

    public void setContactDesc(String contactDesc) {
        this.contactDesc = contactDesc;
    }
}
