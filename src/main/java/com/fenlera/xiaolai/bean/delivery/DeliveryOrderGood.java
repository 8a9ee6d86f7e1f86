/*
 * Describes one dish line of a delivery order and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel flattens the fifteen fields in a fixed order. CREATOR rebuilds an
 * instance through the Parcel constructor, which must read them back in that same order. Apart
 * from that, values move only through plain getters and setters.
 */
package com.fenlera.xiaolai.bean.delivery;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryOrderGood implements Parcelable{

    private int orderDishId;
    private int orderId;
    private int userId;
    private int dishId;
    private int specId;
    private String dishName;
    private String previewImage;
    private String specTitle;
    private int dishCount;
    /**
     * Money values are doubles written with writeDouble, so they come back bit for bit after a
     * parcel round trip.
     */
    private double dishPrice;
    private double dishRealpay;
    private double pinkage;
    private double postage;
    private long gmtCreate;
    private long gmtModified;

    /**
     * Leaves every field at its default, for code that fills the object through setters.
     */
    public DeliveryOrderGood() {
    }


    /**
     * Reads five ints, three strings, one int, four doubles and two longs, mirroring
     * writeToParcel. Adding a field in only one of the two methods makes every later read take its
     * value from the wrong position.
     */
    protected DeliveryOrderGood(Parcel in) {
        orderDishId = in.readInt();
        orderId = in.readInt();
        userId = in.readInt();
        dishId = in.readInt();
        specId = in.readInt();
        // Strings may be null, since readString returns null for a null written by writeString.
        dishName = in.readString();
        previewImage = in.readString();
        specTitle = in.readString();
        dishCount = in.readInt();
        dishPrice = in.readDouble();
        dishRealpay = in.readDouble();
        pinkage = in.readDouble();
        postage = in.readDouble();
        gmtCreate = in.readLong();
        gmtModified = in.readLong();
    }

    /**
     * The flags argument is not used; every call writes the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderDishId);
        dest.writeInt(orderId);
        dest.writeInt(userId);
        dest.writeInt(dishId);
        dest.writeInt(specId);
        dest.writeString(dishName);
        dest.writeString(previewImage);
        dest.writeString(specTitle);
        dest.writeInt(dishCount);
        dest.writeDouble(dishPrice);
        dest.writeDouble(dishRealpay);
        dest.writeDouble(pinkage);
        dest.writeDouble(postage);
        dest.writeLong(gmtCreate);
        dest.writeLong(gmtModified);
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling; newArray lets it
     * allocate typed arrays of this class.
     */
    public static final Creator<DeliveryOrderGood> CREATOR = new Creator<DeliveryOrderGood>() {
        @Override
        public DeliveryOrderGood createFromParcel(Parcel in) {
            return new DeliveryOrderGood(in);
        }

        @Override
        public DeliveryOrderGood[] newArray(int size) {
            return new DeliveryOrderGood[size];
        }
    };

    public int getOrderDishId() {
        return orderDishId;
    }

    public void setOrderDishId(int orderDishId) {
        this.orderDishId = orderDishId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDishId() {
        return dishId;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public String getSpecTitle() {
        return specTitle;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    public int getDishCount() {
        return dishCount;
    }

    public void setDishCount(int dishCount) {
        this.dishCount = dishCount;
    }

    public double getDishPrice() {
        return dishPrice;
    }

    public void setDishPrice(double dishPrice) {
        this.dishPrice = dishPrice;
    }

    public double getDishRealpay() {
        return dishRealpay;
    }

    public void setDishRealpay(double dishRealpay) {
        this.dishRealpay = dishRealpay;
    }

    public double getPinkage() {
        return pinkage;
    }

    public void setPinkage(double pinkage) {
        this.pinkage = pinkage;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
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
