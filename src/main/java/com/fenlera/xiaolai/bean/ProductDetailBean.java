/*
 * Carries a product name and a double price through plain accessors. Nothing here rounds, formats
 * or checks the price, which reads 0.0 until set.
 */
package com.fenlera.xiaolai.bean;

/**
 * A bookable product's name and unit price.
 */
public class ProductDetailBean {

    private String productName;
    private double productPrice;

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
}
