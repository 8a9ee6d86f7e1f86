/*
 * Mutable package entry: an int id, a name, a double price and a preview image, each with a plain
 * getter and setter.
 */
package com.fenlera.xiaolai.bean.medicalexamnation;

/**
 * A medical examination package of a centre's category, as listed on the centre page.
 */
public class MedicalEBean {

    private int productId;
    private String productName;
    /**
     * Held as a double, so formatting is left to the caller; for example, String.valueOf of 199
     * gives "199.0".
     */
    private double productPrice;
    private String previewImage;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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
