/*
 * Mutable page of goods: a count and a list of DataListBean entries, each with an id, name,
 * description, image and price.
 */
package com.fenlera.xiaolai.bean.mall;

import java.util.List;

public class ShopGoodsRight {
    /**
     * Set separately from dataList; nothing keeps it equal to dataList.size(), so the two values
     * may differ.
     */
    private int total;
    /**
     * Null until set; getDataList returns it as is, with no empty-list fallback, so callers check
     * for null before iterating.
     */
    private List<DataListBean> dataList;

    public static class DataListBean {
        private long goodsId;
        private String goodsName;
        private String goodsDesc;
        private String previewImage;
        /**
         * Price as text, like ShopGoods.goodsPrice; DataListBean matches ShopGoods field for field
         * and adds goodsDesc.
         */
        private String goodsPrice;

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getPreviewImage() {
            return previewImage;
        }

        public void setPreviewImage(String previewImage) {
            this.previewImage = previewImage;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }
}
