/*
 * Holds the order confirmation answer: one pay-parameter string and a list of goods that failed,
 * each an ErrorGoodsBean with id, group, name, price, count, preview image and spec. getErrorGoods
 * is the only accessor with logic: it turns a missing list into an empty one.
 */
package com.fenlera.xiaolai.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of order/v2/confirmOrder: the pay parameters of the orders made and the goods that could
 * not be ordered.
 */
public class PayParamBean {
    /**
     * A single opaque string, stored and returned as received.
     */
    private String payParam;
    private List<ErrorGoodsBean> errorGoods;

    public String getPayParam() {
        return payParam;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }

    /**
     * When errorGoods is null this returns a new empty ArrayList, so callers can loop over it or
     * call isEmpty without a null test. For example, an answer with no errorGoods gives size 0.
     * That list is not stored, so anything added to it is lost, and each call makes a fresh one.
     */
    public List<ErrorGoodsBean> getErrorGoods() {
        return errorGoods == null ? new ArrayList<>() : errorGoods;
    }

    public void setErrorGoods(List<ErrorGoodsBean> errorGoods) {
        this.errorGoods = errorGoods;
    }

    public static class ErrorGoodsBean {
        private String goodsId;
        private String groupId;
        private String goodsName;
        /**
         * Price and count are strings, so any arithmetic needs parsing first, which fails on null
         * or non-numeric text.
         */
        private String goodsPrice;
        private String goodsCount;
        private String previewImage;
        private String specTitle;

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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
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
    }
}
