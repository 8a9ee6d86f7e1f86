/*
 * Holds a city's display name together with its code, each with a getter and setter and no other
 * logic.
 */
package com.fenlera.xiaolai.bean.mall;

public class HotCity {
    private String cityName;
    private String cityCode;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
