/*
 * Carries one address as fifteen plain fields with getters and setters, and makes it a Parcelable
 * so it can cross Android component boundaries. writeToParcel writes every field in a fixed order,
 * and CREATOR rebuilds the object through the protected Parcel constructor, which reads them back
 * in that same order. The field order, the two method bodies and the read/write types must stay in
 * step, since a Parcel carries values only and no field names.
 */
package com.fenlera.xiaolai.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the user (userAddress/*); address is the whole address as one text.
 */
public class AddressBean implements Parcelable {
    private long addressId;
    private String consignee;
    private String mobile;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String townCode;
    private String townName;
    private String detail;
    private String zipCode;
    private String address;
    /**
     * Kept as an int and parcelled with writeInt/readInt; any change to boolean must change both
     * parcel methods together.
     */
    private int isDefault;

    /**
     * Leaves every string null and addressId and isDefault at 0, so an address can be built field
     * by field through the setters.
     */
    public AddressBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field to only one side, or
     * swapping two lines, shifts every later value, e.g. consignee would receive the mobile text
     * and the final readInt would read from the wrong place.
     */
    protected AddressBean(Parcel in) {
        addressId = in.readLong();
        consignee = in.readString();
        mobile = in.readString();
        provinceCode = in.readString();
        provinceName = in.readString();
        cityCode = in.readString();
        cityName = in.readString();
        districtCode = in.readString();
        districtName = in.readString();
        townCode = in.readString();
        townName = in.readString();
        detail = in.readString();
        zipCode = in.readString();
        address = in.readString();
        isDefault = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object;
     * createFromParcel only delegates to the Parcel constructor.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel code then fills.
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 says the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // addressId is a long, so it must stay paired with readLong in the constructor; a writeInt
        // here would desynchronize every field after it.
        dest.writeLong(addressId);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(provinceCode);
        dest.writeString(provinceName);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(districtCode);
        dest.writeString(districtName);
        dest.writeString(townCode);
        dest.writeString(townName);
        dest.writeString(detail);
        dest.writeString(zipCode);
        dest.writeString(address);
        // isDefault is written last, matching the final readInt in the constructor.
        dest.writeInt(isDefault);
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
