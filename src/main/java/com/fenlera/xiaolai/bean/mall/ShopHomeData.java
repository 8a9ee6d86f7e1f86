/*
 * Mutable shop home content: the shop id, a details block with name and description, and a list of
 * banners, each linking an image to a goods id.
 */
package com.fenlera.xiaolai.bean.mall;

import java.util.List;

public class ShopHomeData {
    private String shopId;
    /**
     * Null when never set, and getShopDetails returns it unchecked, so reading the shop name
     * through it needs a null check first.
     */
    private ShopDetailsBean shopDetails;
    /**
     * Returned by reference without copying, so changes made to the returned list change this
     * object.
     */
    private List<BannerBean> bannerList;

    public static class ShopDetailsBean {
        private String shopName;
        private String shopDesc;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopDesc() {
            return shopDesc;
        }

        public void setShopDesc(String shopDesc) {
            this.shopDesc = shopDesc;
        }
    }

    public static class BannerBean {
        private String imagePath;
        /**
         * Kept as a String, whereas ShopGoods.goodsId is a long; a Long.parseLong of it throws
         * NumberFormatException on non-numeric text.
         */
        private String goodsId;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public ShopDetailsBean getShopDetails() {
        return shopDetails;
    }

    public void setShopDetails(ShopDetailsBean shopDetails) {
        this.shopDetails = shopDetails;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }
}
