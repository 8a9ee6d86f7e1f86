/*
 * Models one goods line of an order or cart and works with Gson, fastjson, Java serialization and
 * Android Parcels. Most string getters swap a null field for a default, so callers can show or
 * parse values without null checks, while the Parcel path copies the raw fields and keeps nulls as
 * they are. The selected flag is kept out of fastjson but still travels through Parcels and Java
 * serialization. Writing and reading a Parcel walk the same fixed list of 22 fields.
 */
package com.fenlera.xiaolai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderGoodsBean implements Serializable, Parcelable {
    private String ogId;
    private String orderId;
    private String userId;
    private String goodsId;
    private String goodsName;
    private String previewImage;
    private String specTitle;
    private String goodsPrice;
    private String goodsRealpay;
    private int status;
    private long shopId;
    private String totalPrice;
    private String goodsDesc;
    private long carId;
    private int specStock;
    private String specPrice;
    /**
     * Gson reads this from either "count" or "goodsCount" and writes it as "count"; fastjson
     * accepts both names when reading.
     */
    @SerializedName(value = "count",alternate = {"goodsCount"})
    @JSONField(alternateNames = {"goodsCount","count"})
    private int count;
    private int goodsStatus;
    private int goodsStock;
    private int packageId;
    private String groupId;


    /**
     * Left out of fastjson in both directions, so objects parsed that way start unselected; the
     * field is not transient, so Java serialization still includes it.
     */
    @JSONField(serialize = false,deserialize = false)
    private boolean selected = false;

    public OrderGoodsBean() {

    }

    /**
     * A null string field reads as "", so a missing orderId can be compared or shown directly.
     */
    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Unlike the other string getters here, returns ogId as stored, so this one can yield null.
     */
    public String getOgId() {
        return ogId;
    }

    public void setOgId(String ogId) {
        this.ogId = ogId;
    }

    public String getPreviewImage() {
        return previewImage == null ? "" : previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public String getSpecTitle() {
        return specTitle == null ? "" : specTitle;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    /**
     * A missing price reads as "0", which parses as a number, whereas the "" that getTotalPrice
     * returns would make Double.parseDouble throw; getSpecPrice also falls back to "0", and
     * getGoodsRealpay falls back to "".
     */
    public String getGoodsPrice() {
        return goodsPrice == null ? "0" : goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsRealpay() {
        return goodsRealpay == null ? "" : goodsRealpay;
    }

    public void setGoodsRealpay(String goodsRealpay) {
        this.goodsRealpay = goodsRealpay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getTotalPrice() {
        return totalPrice == null ? "" : totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc == null ? "" : goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public int getSpecStock() {
        return specStock;
    }

    public void setSpecStock(int specStock) {
        this.specStock = specStock;
    }

    public String getSpecPrice() {
        return specPrice == null ? "0" : specPrice;
    }

    public void setSpecPrice(String specPrice) {
        this.specPrice = specPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    /**
     * selected starts false and changes only through setSelected, a Parcel read or Java
     * deserialization.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later value.
     * Any nonzero byte comes back as selected true.
     */
    protected OrderGoodsBean(Parcel in) {
        ogId = in.readString();
        orderId = in.readString();
        userId = in.readString();
        goodsId = in.readString();
        goodsName = in.readString();
        previewImage = in.readString();
        specTitle = in.readString();
        goodsPrice = in.readString();
        goodsRealpay = in.readString();
        status = in.readInt();
        shopId = in.readLong();
        totalPrice = in.readString();
        goodsDesc = in.readString();
        carId = in.readLong();
        specStock = in.readInt();
        specPrice = in.readString();
        count = in.readInt();
        goodsStatus = in.readInt();
        goodsStock = in.readInt();
        packageId = in.readInt();
        selected = in.readByte() != 0;
        groupId = in.readString();
    }

    /**
     * Lets Android recreate single beans and bean arrays from a Parcel; newArray returns an array
     * of the requested size with every slot null.
     */
    public static final Creator<OrderGoodsBean> CREATOR = new Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel in) {
            return new OrderGoodsBean(in);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };

    /**
     * Alias of getCount, so goodsCount and count are one stored value, and setting either one
     * changes what both getters return.
     */
    public int getGoodsCount() {
        return getCount();
    }

    public void setGoodsCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields rather than the getter results, so a null goodsPrice is still null
     * after a round trip and getGoodsPrice still returns "0" on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ogId);
        dest.writeString(orderId);
        dest.writeString(userId);
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeString(previewImage);
        dest.writeString(specTitle);
        dest.writeString(goodsPrice);
        dest.writeString(goodsRealpay);
        dest.writeInt(status);
        dest.writeLong(shopId);
        dest.writeString(totalPrice);
        dest.writeString(goodsDesc);
        dest.writeLong(carId);
        dest.writeInt(specStock);
        dest.writeString(specPrice);
        dest.writeInt(count);
        dest.writeInt(goodsStatus);
        dest.writeInt(goodsStock);
        dest.writeInt(packageId);
        // Stores the flag as the byte 1 or 0.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(groupId);
    }
}
