/*
 * Mutable container for one page of centres: a page count plus a list of entries whose fields are
 * all set through plain setters.
 */
package com.fenlera.xiaolai.bean.medicalexamnation;

import java.util.List;

/**
 * A page of medical examination centres.
 */
public class MedicalEShopBean {

    /**
     * An int set independently of dataList; nothing here compares it with a page index or the list
     * size.
     */
    private int pageCount;
    /**
     * Returned by reference and possibly null; getDataList adds no empty-list fallback.
     */
    private List<DataListBean> dataList;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * A centre with its distance from the given position (metres) and its first package.
     */
    public static class DataListBean {

        private int shopId;
        private String shopName;
        private String shopLogo;
        private String address;
        /**
         * An int, so any leading zeros a code might carry are not kept.
         */
        private int cityCode;
        /**
         * Whole metres only; to show kilometres, 2350 divided by 1000.0 gives 2.35.
         */
        private int distance;
        private String productName;
        /**
         * Price as a double, the same type as MedicalEBean.productPrice.
         */
        private double productPrice;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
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
    }
}
