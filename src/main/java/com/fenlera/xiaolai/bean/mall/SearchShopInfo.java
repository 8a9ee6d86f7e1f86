/*
 * Read-only shop search result with getters only; nothing in the class assigns its fields, so they
 * stay null or 0 unless something writes them by reflection.
 */
package com.fenlera.xiaolai.bean.mall;

public class SearchShopInfo {
    private String shopId;
    private String shopName;
    private String logoUrl;
    private String mainConverUrl;
    /**
     * An int, so it reads 0 both for a shop with no goods and when no value was written.
     */
    private int goodsCount;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMainConverUrl() {
        return mainConverUrl;
    }

    public int getGoodsCount() {
        return goodsCount;
    }
}
