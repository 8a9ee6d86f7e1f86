/*
 * Shop profile with an id, a name, two image URLs, a score and a description, all held as strings
 * with plain getters and setters.
 */
package com.fenlera.xiaolai.bean.mall;

public class ShopInfoBean {
    private String shopId;
    private String shopName;
    private String logoUrl;
    /**
     * Same name and type as SearchShopInfo.mainConverUrl, but here it can also be set.
     */
    private String mainConverUrl;
    /**
     * Score stored as text, so ordering or averaging scores requires parsing it first; nothing
     * here validates the format.
     */
    private String shopScore;
    private String shopDesc;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMainConverUrl() {
        return mainConverUrl;
    }

    public void setMainConverUrl(String mainConverUrl) {
        this.mainConverUrl = mainConverUrl;
    }

    public String getShopScore() {
        return shopScore;
    }

    public void setShopScore(String shopScore) {
        this.shopScore = shopScore;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }
}
