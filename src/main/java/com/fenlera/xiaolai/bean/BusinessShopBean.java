/*
 * Holds a shop's id, name, logo URL and main cover URL. There are only getters, so the values come
 * from parsing alone.
 */
package com.fenlera.xiaolai.bean;

public class BusinessShopBean {
    private String shopId;
    private String shopName;
    private String logoUrl;
    private String mainConverUrl;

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
}
