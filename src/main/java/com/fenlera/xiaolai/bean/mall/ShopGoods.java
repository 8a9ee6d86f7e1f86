/*
 * Mutable goods entry of a shop: a long id, a name, a preview image and a price, each with a plain
 * getter and setter.
 */
package com.fenlera.xiaolai.bean.mall;

public class ShopGoods {
    /**
     * A long, unlike the String goodsId of ShopHomeData.BannerBean, so matching a banner to a
     * goods entry needs a conversion.
     */
    private long goodsId;
    private String goodsName;
    private String previewImage;
    /**
     * Price kept as text; nothing here parses or checks it, so formatting and arithmetic are left
     * to callers.
     */
    private String goodsPrice;

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
