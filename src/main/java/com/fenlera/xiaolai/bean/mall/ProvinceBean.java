/*
 * Describes a province, its cities and their districts, with each level reusing the names cityCode
 * and cityName. The getChildCityList methods return a new empty list in place of null, and
 * toString returns the name, which is the text the wheels display.
 */
package com.fenlera.xiaolai.bean.mall;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of address/getCityList with its cities, each with its districts. The wheels show an
 * item by its text (toString).
 */
public class ProvinceBean {
    private String cityCode;
    private String cityName;
    private List<CityBean> childCityList;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public List<CityBean> getChildCityList() {
        // When no list is stored, each call returns a new empty list that is never saved, so items
        // added to it are lost.
        return childCityList == null ? new ArrayList<>() : childCityList;
    }

    @Override
    public String toString() {
        // Returns null if cityName was never filled.
        return cityName;
    }

    public static class CityBean {
        private String cityCode;
        private String cityName;
        private List<DistrictBean> childCityList;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public List<DistrictBean> getChildCityList() {
            return childCityList == null ? new ArrayList<>() : childCityList;
        }

        @Override
        public String toString() {
            return cityName;
        }
    }

    /**
     * Lowest level: it has no child list.
     */
    public static class DistrictBean {
        private String cityCode;
        private String cityName;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        @Override
        public String toString() {
            return cityName;
        }
    }
}
