package com.fenlera.xiaolai.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries an order's numeric status and its id, and can travel through an Android Parcel so it can
 * be handed between components.
 */
public class MallOrderBean implements Parcelable {
    private int orderStatus;
    private String orderId;

    public MallOrderBean() {
    }

    public MallOrderBean(int orderStatus, String orderId) {
        this.orderStatus = orderStatus;
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Rebuilds the bean from a Parcel by reading the int status and then the id string, the same
     * order writeToParcel uses; reordering either side shifts the data.
     */
    protected MallOrderBean(Parcel in) {
        orderStatus = in.readInt();
        orderId = in.readString();
    }

    public static final Creator<MallOrderBean> CREATOR = new Creator<MallOrderBean>() {
        @Override
        public MallOrderBean createFromParcel(Parcel in) {
            return new MallOrderBean(in);
        }

        @Override
        public MallOrderBean[] newArray(int size) {
            return new MallOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status before id; a null orderId is written and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderStatus);
        dest.writeString(orderId);
    }
}
