/*
 * Pairs a searched text with a city code, as plain fields with getters and setters and no checks.
 */
package com.fenlera.xiaolai.bean.mall;

public class CityHistory {
    private String searchContent;
    private String cityCode;

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
