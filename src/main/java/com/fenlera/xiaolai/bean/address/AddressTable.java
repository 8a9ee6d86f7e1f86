/*
 * Keeps a province, city and district tree in one list and tracks a selected index at each level,
 * so a cascading picker can show the children of whatever is currently chosen. Each index setter
 * also caches the bean at that position. getCityList and getDistrictList are derived on every call
 * from the current indices, so the data set is set first, then province, city and district in that
 * order. Lower indices and cached beans keep their values until their own setters run.
 */
package com.fenlera.xiaolai.bean.address;

import com.fenlera.xiaolai.bean.mall.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 多级选择都在一个表里面，多级之间选择时会变化偏移量，达到联动效果！
 */
public class AddressTable {
    private int provinceIndex;        //省份偏移量
    private int cityIndex;            //市偏移量
    private int districtIndex;        //区偏移量

    private ProvinceBean province;
    private ProvinceBean.CityBean city;
    private ProvinceBean.DistrictBean district;

    private List<ProvinceBean> mDataSet;

    public int getProvinceIndex() {
        return provinceIndex;
    }

    public ProvinceBean getProvinceBean(){
        return province;
    }

    /**
     * The index is stored even when the lookup fails; with no data set or an index outside it, the
     * stack trace is printed and province keeps its previous bean.
     */
    public void setProvinceIndex(int provinceIndex) {
        this.provinceIndex = provinceIndex;
        try {
            province = mDataSet.get(provinceIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ProvinceBean.CityBean getCityBean(){
        return city;
    }

    public ProvinceBean.DistrictBean getDistrictBean(){
        return district;
    }

    public int getCityIndex() {
        return cityIndex;
    }

    public void setCityIndex(int cityIndex) {
        this.cityIndex = cityIndex;
        try {
            // Looks the city up in the current province's list, so an index past its end lands in
            // the catch and leaves city unchanged.
            city = getCityList().get(cityIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDistrictIndex() {
        return districtIndex;
    }

    public void setDistrictIndex(int districtIndex) {
        this.districtIndex = districtIndex;
        try {
            district = getDistrictList().get(districtIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AddressTable() {
    }

    public List<ProvinceBean> getProvinceList(){
        return mDataSet;
    }

    public List<ProvinceBean.CityBean> getCityList(){
        try {
            return mDataSet.get(provinceIndex).getChildCityList();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<ProvinceBean.DistrictBean> getDistrictList(){
        try {
            // With provinceIndex 1 and cityIndex 0 this returns the child list of the first city
            // of the second province; a null data set or an out-of-range index returns a new empty
            // list instead.
            return mDataSet.get(provinceIndex).getChildCityList().get(cityIndex).getChildCityList();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<ProvinceBean> getDataSet() {
        return mDataSet;
    }

    public void setDataSet(List<ProvinceBean> mDataSet) {
        this.mDataSet = mDataSet;
    }
}
