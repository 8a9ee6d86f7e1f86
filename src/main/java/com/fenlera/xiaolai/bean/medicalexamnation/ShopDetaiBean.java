/*
 * Mutable centre page: id, name, address, phone, coordinates as strings, an image count and a list
 * of image entries, each with plain getters and setters.
 */
package com.fenlera.xiaolai.bean.medicalexamnation;

import java.util.List;

/**
 * A medical examination centre's page: contact, position and photos.
 */
public class ShopDetaiBean {

    private int shopId;
    private String shopName;
    private String address;
    private String contactPhone;
    /**
     * Latitude and longitude are Strings here, so numeric use needs parsing; Double.parseDouble
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String latitude;
    private String longitude;
    /**
     * Set on its own; nothing ties it to imagesList.size(), so an imageNum of 5 can sit beside a
     * list of 3.
     */
    private int imageNum;
    /**
     * Returned by reference and null until set.
     */
    private List<ImagesListBean> imagesList;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public List<ImagesListBean> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<ImagesListBean> imagesList) {
        this.imagesList = imagesList;
    }

    /**
     * A photo of the centre.
     */
    public static class ImagesListBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
