/*
 * Wraps one page of training products: the product list and the total page count. Both the wrapper
 * and the nested DataListBean are plain get/set holders with no logic.
 */
package com.fenlera.xiaolai.bean;

import java.util.List;

/**
 * A page of training products.
 */
public class TrainingBean {

    /**
     * Defaults to 0 when absent, so a caller comparing pages loaded against it sees no further
     * pages.
     */
    private int pageCount;
    /**
     * null until set; a missing list and an empty one are separate states here.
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
     * A training product.
     */
    public static class DataListBean {

        /**
         * The id is a String and is not checked or parsed here.
         */
        private String productId;
        private String productName;
        private String previewImage;
        /**
         * A double with no rounding or formatting; it reads 0.0 when the field is absent.
         */
        private double productPrice;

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

        public String getPreviewImage() {
            return previewImage;
        }

        public void setPreviewImage(String previewImage) {
            this.previewImage = previewImage;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }
    }
}
