/*
 * Mutable container for two lists, banners and recommendations, whose entries have the same two
 * string fields but are separate nested types.
 */
package com.fenlera.xiaolai.bean.travel;

import java.util.List;

/**
 * The travel home: banners and recommended products.
 */
public class TravelHomeData {

    /**
     * Both lists are returned by reference and are null until set; the getters add no empty-list
     * fallback.
     */
    private List<BannerBean> banner;
    private List<RecommenBean> recommen;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<RecommenBean> getRecommen() {
        return recommen;
    }

    public void setRecommen(List<RecommenBean> recommen) {
        this.recommen = recommen;
    }

    /**
     * A banner; proId is the product it opens.
     */
    public static class BannerBean {

        private String imageUrl;
        /**
         * String id of the linked product, the same type as HotTravel.productId.
         */
        private String proId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }
    }

    /**
     * A recommended product.
     */
    public static class RecommenBean {

        /**
         * Same fields as BannerBean, but a distinct type, so a RecommenBean list cannot be
         * assigned where a BannerBean list is expected.
         */
        private String imageUrl;
        private String proId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }
    }
}
