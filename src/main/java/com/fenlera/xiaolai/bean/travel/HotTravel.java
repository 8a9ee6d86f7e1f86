/*
 * Mutable travel product entry: a string id, a name, a description, a double price and a preview
 * image, each with a plain getter and setter.
 */
package com.fenlera.xiaolai.bean.travel;

/**
 * A travel product of the hot list.
 */
public class HotTravel {

    /**
     * Id kept as a String, the same type as TravelHomeData's proId, so the two can be compared
     * with equals without conversion.
     */
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Price as a double, 0.0 when never set.
     */
    private double productPrice;
    private String previewImage;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }
}
