/*
 * Mutable booking entry: id, number, status, centre and package names, image, amount paid and
 * creation time, each with a plain getter and setter.
 */
package com.fenlera.xiaolai.bean.medicalexamnation;

/**
 * A medical examination booking as listed; status is a MedicalOrderStatus value.
 */
public class MedicalOrder {

    /**
     * An int id kept alongside the string orderNo; neither value is derived from the other.
     */
    private int orderId;
    private String orderNo;
    private int status;
    private String shopName;
    private String productName;
    private String previewImage;
    /**
     * Amount paid as a double; MedicalOrderDetail.GoodBean carries a field with the same name and
     * type.
     */
    private double productRealpay;
    /**
     * Creation time as a long; it is 0 when never set.
     */
    private long gmtCreate;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public double getProductRealpay() {
        return productRealpay;
    }

    public void setProductRealpay(double productRealpay) {
        this.productRealpay = productRealpay;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
