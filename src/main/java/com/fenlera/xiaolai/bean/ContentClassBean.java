/*
 * Holds one goods item: a long id, name, preview image and price. The price is kept as a String
 * rather than a number, so any formatting or arithmetic is left to the caller.
 */
package com.fenlera.xiaolai.bean;

/**
 * 内容分类中包含的商品
 */
public class ContentClassBean {
    private long goodsId;
    private String goodsName;
    private String previewImage;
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
