package com.fenlera.xiaolai.bean;

/**
 * One province or city of the location picker; cityCode is the parent code asked for the next level.
 */
public class CitySelectBean {
    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
