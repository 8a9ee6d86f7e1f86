/*
 * Describes a delivery shop with its hours, fees, location, license data and a list of coupons,
 * and makes both the shop and each nested coupon Parcelable. writeToParcel writes the shop's
 * scalars first and the coupon list last with writeTypedList, which hands each coupon to
 * CouponBean.writeToParcel. The Parcel constructor reads the same order back and rebuilds the list
 * through CouponBean.CREATOR. Read and write orders in each class must stay identical. Coupon name
 * and description getters turn null into an empty string, while all other getters return fields as
 * stored.
 */
package com.fenlera.xiaolai.bean.delivery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeliveryShop implements Parcelable {

    private int shopId;
    private String shopName;
    private String shopLogo;
    private int status;
    private String contactPhone;
    private String address;
    /**
     * Opening days and times are kept as text; nothing here parses them or checks that start comes
     * before end.
     */
    private String periodDay;
    private String periodStart;
    private String periodEnd;
    /**
     * Fee, minimum amount and coordinates are doubles; the class applies no rule linking the fee
     * or the minimum to an order total.
     */
    private double fixedFee;
    private double lowestMoney;
    private double longitude;
    private double latitude;
    /**
     * Distance is an int with no unit fixed in this class.
     */
    private int distance;
    /**
     * A single string kept apart from couponList; neither is derived from the other.
     */
    private String coupon;
    /**
     * licensePhtot and licenseUrl are independent strings, each parcelled in its own slot.
     */
    private String licensePhtot;
    private String licenseUrl;

    /**
     * May be null; writeTypedList writes a null list as a missing list, and it is read back as
     * null, not as an empty list.
     */
    private List<CouponBean> couponList;

    /**
     * Leaves every field at its default, couponList included, for code that fills the object
     * through setters.
     */
    public DeliveryShop() {
    }


    /**
     * Reads an int, two strings, an int, five strings, four doubles, an int and three strings,
     * then the coupon list, mirroring writeToParcel field for field.
     */
    protected DeliveryShop(Parcel in) {
        shopId = in.readInt();
        shopName = in.readString();
        shopLogo = in.readString();
        status = in.readInt();
        contactPhone = in.readString();
        address = in.readString();
        periodDay = in.readString();
        periodStart = in.readString();
        periodEnd = in.readString();
        fixedFee = in.readDouble();
        lowestMoney = in.readDouble();
        longitude = in.readDouble();
        latitude = in.readDouble();
        distance = in.readInt();
        coupon = in.readString();
        licensePhtot = in.readString();
        licenseUrl = in.readString();
        // Comes last because writeToParcel writes it last; it relies on CouponBean.CREATOR to
        // rebuild each element.
        couponList = in.createTypedArrayList(CouponBean.CREATOR);
    }

    /**
     * The flags argument is ignored, so every call writes the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shopId);
        dest.writeString(shopName);
        dest.writeString(shopLogo);
        dest.writeInt(status);
        dest.writeString(contactPhone);
        dest.writeString(address);
        dest.writeString(periodDay);
        dest.writeString(periodStart);
        dest.writeString(periodEnd);
        dest.writeDouble(fixedFee);
        dest.writeDouble(lowestMoney);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(distance);
        dest.writeString(coupon);
        dest.writeString(licensePhtot);
        dest.writeString(licenseUrl);
        // Writes the list size and then each coupon through its own writeToParcel, so a field
        // added to CouponBean needs matching changes only inside CouponBean.
        dest.writeTypedList(couponList);
    }

    /**
     * Zero means no file descriptors, neither here nor in the coupons, which also return zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild shops; newArray supplies typed arrays.
     */
    public static final Creator<DeliveryShop> CREATOR = new Creator<DeliveryShop>() {
        @Override
        public DeliveryShop createFromParcel(Parcel in) {
            return new DeliveryShop(in);
        }

        @Override
        public DeliveryShop[] newArray(int size) {
            return new DeliveryShop[size];
        }
    };

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPeriodDay() {
        return periodDay;
    }

    public void setPeriodDay(String periodDay) {
        this.periodDay = periodDay;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public void setPeriodStart(String periodStart) {
        this.periodStart = periodStart;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public double getFixedFee() {
        return fixedFee;
    }

    public void setFixedFee(double fixedFee) {
        this.fixedFee = fixedFee;
    }

    public double getLowestMoney() {
        return lowestMoney;
    }

    public void setLowestMoney(double lowestMoney) {
        this.lowestMoney = lowestMoney;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getLicensePhtot() {
        return licensePhtot;
    }

    public void setLicensePhtot(String licensePhtot) {
        this.licensePhtot = licensePhtot;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    /**
     * Returns the stored list itself, which may be null; changes made to it show up in this shop.
     */
    public List<CouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * A shop coupon that can be parcelled on its own as well as inside a shop's list.
     */
    public static class CouponBean implements Parcelable {

        private int couponId;
        private int shopId;
        private String couponName;
        /**
         * Condition and value are doubles; nothing in this class compares either to an order
         * amount.
         */
        private double couponCondition;
        private double couponVal;
        private int status;
        private String couponDesc;
        /**
         * Validity bounds are raw longs, and no check keeps begin before end.
         */
        private long validityBegin;
        private long validityEnd;
        private long gmtCreate;
        private long gmtModified;

        public CouponBean() {
        }

        /**
         * Reads two ints, a string, two doubles, an int, a string and four longs, in the order
         * writeToParcel writes them.
         */
        protected CouponBean(Parcel in) {
            couponId = in.readInt();
            shopId = in.readInt();
            couponName = in.readString();
            couponCondition = in.readDouble();
            couponVal = in.readDouble();
            status = in.readInt();
            couponDesc = in.readString();
            validityBegin = in.readLong();
            validityEnd = in.readLong();
            gmtCreate = in.readLong();
            gmtModified = in.readLong();
        }

        /**
         * Strings go out as stored, so a null name or description stays null after the round trip
         * even though the getters show an empty string.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(couponId);
            dest.writeInt(shopId);
            dest.writeString(couponName);
            dest.writeDouble(couponCondition);
            dest.writeDouble(couponVal);
            dest.writeInt(status);
            dest.writeString(couponDesc);
            dest.writeLong(validityBegin);
            dest.writeLong(validityEnd);
            dest.writeLong(gmtCreate);
            dest.writeLong(gmtModified);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * DeliveryShop's Parcel constructor passes this to createTypedArrayList to rebuild each
         * list element.
         */
        public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
            @Override
            public CouponBean createFromParcel(Parcel in) {
                return new CouponBean(in);
            }

            @Override
            public CouponBean[] newArray(int size) {
                return new CouponBean[size];
            }
        };

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        /**
         * Maps a null name to an empty string, so callers always get a non-null value; the field
         * itself is left null.
         */
        public String getCouponName() {
            return couponName == null ? "" : couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public double getCouponCondition() {
            return couponCondition;
        }

        public void setCouponCondition(double couponCondition) {
            this.couponCondition = couponCondition;
        }

        public double getCouponVal() {
            return couponVal;
        }

        public void setCouponVal(double couponVal) {
            this.couponVal = couponVal;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Applies the same null-to-empty mapping to the description.
         */
        public String getCouponDesc() {
            return couponDesc == null ? "" : couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        public long getValidityBegin() {
            return validityBegin;
        }

        public void setValidityBegin(long validityBegin) {
            this.validityBegin = validityBegin;
        }

        public long getValidityEnd() {
            return validityEnd;
        }

        public void setValidityEnd(long validityEnd) {
            this.validityEnd = validityEnd;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public long getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(long gmtModified) {
            this.gmtModified = gmtModified;
        }
    }
}
