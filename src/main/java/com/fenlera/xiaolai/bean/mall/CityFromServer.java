/*
 * Groups the CityBean entries that share one initial letter. The outer class is a plain holder of
 * the letter and its list. CityBean is Parcelable, writing cityName, cityCode and initial in that
 * order and reading them back in the same order through CREATOR, so a single city can be handed
 * between Android components on its own.
 */
package com.fenlera.xiaolai.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 按首字母分组的城市
 */
public class CityFromServer {
    private String initial;
    /**
     * Null until setCitys is called; the getter returns the list as stored, without copying it.
     */
    private List<CityBean> citys;

    /**
     * Each city also keeps its own initial, so a city parcelled alone still carries its group
     * letter.
     */
    public static class CityBean implements Parcelable {
        private String cityName;
        private String cityCode;
        private String initial;

        public CityBean() {
        }

        /**
         * Must read in the same order as writeToParcel, since a Parcel stores no field names;
         * reordering one side swaps name and code.
         */
        protected CityBean(Parcel in) {
            cityName = in.readString();
            cityCode = in.readString();
            initial = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cityName);
            dest.writeString(cityCode);
            dest.writeString(initial);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
            @Override
            public CityBean createFromParcel(Parcel in) {
                return new CityBean(in);
            }

            @Override
            public CityBean[] newArray(int size) {
                // Returns an array of nulls of the given size for the Parcel code to fill.
                return new CityBean[size];
            }
        };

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

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public List<CityBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CityBean> citys) {
        this.citys = citys;
    }
}
