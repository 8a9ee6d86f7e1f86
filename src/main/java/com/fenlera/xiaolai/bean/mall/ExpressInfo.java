/*
 * Describes shipping for an order: a list of packages, a flag, the logistics company name, a
 * shipment type, and a list of LogisticsBean entries, each with a waybill, company and a track of
 * OrderTrackBean steps. String getters across these classes turn null into an empty string, so
 * callers get "" instead of null, while list getters return null unchanged. Only OrderTrackBean is
 * Parcelable, so track steps can move through a Parcel on their own.
 */
package com.fenlera.xiaolai.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlera.xiaolai.bean.DataListBean;

import java.util.List;

/**
 * description: 快递信息
 */
public class ExpressInfo {

    /**
     * Returned as stored; null when unset, so callers check before iterating.
     */
    private List<DataListBean.GoodExpressBean> packageList;
    /**
     * Defaults to 0 when not set; no values are defined here.
     */
    private int flag;
    private String logisticsCompName;
    private String shipmentType;
    private List<LogisticsBean> rftLogisticsList;

    public List<DataListBean.GoodExpressBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<DataListBean.GoodExpressBean> packageList) {
        this.packageList = packageList;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getLogisticsCompName() {
        // A null name comes back as "", so string operations on the result need no null check.
        return logisticsCompName == null ? "":logisticsCompName;
    }

    public void setLogisticsCompName(String logisticsCompName) {
        this.logisticsCompName = logisticsCompName;
    }

    public String getShipmentType() {
        return shipmentType == null ? "":shipmentType;
    }

    public void setShipmentType(String shipmentType) {
        this.shipmentType = shipmentType;
    }

    public List<LogisticsBean> getRftLogisticsList() {
        return rftLogisticsList;
    }

    public void setRftLogisticsList(List<LogisticsBean> rftLogisticsList) {
        this.rftLogisticsList = rftLogisticsList;
    }

    /**
     * One logistics entry: waybill and company, read null-safe, plus an ordered list of track
     * steps that may be null.
     */
    public static class LogisticsBean{
        private String waybill;
        private String company;
        private List<OrderTrackBean> orderTrack;

        public String getWaybill() {
            return waybill == null ? "" : waybill;
        }

        public void setWaybill(String waybill) {
            this.waybill = waybill;
        }

        public String getCompany() {
            return company == null ? "" : company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public List<OrderTrackBean> getOrderTrack() {
            return orderTrack;
        }

        public void setOrderTrack(List<OrderTrackBean> orderTrack) {
            this.orderTrack = orderTrack;
        }

        /**
         * A single tracking step, content text and message time, both kept as Strings. Its Parcel
         * layout is content then msgTime, matching the Parcel constructor.
         */
        public static class OrderTrackBean implements Parcelable{
            /**
             * Android finds this CREATOR by name to unparcel OrderTrackBean instances and arrays.
             */
            public static final Parcelable.Creator<OrderTrackBean> CREATOR = new Parcelable.Creator<OrderTrackBean>(){

                @Override
                public OrderTrackBean createFromParcel(Parcel source) {
                    return new OrderTrackBean(source);
                }

                @Override
                public OrderTrackBean[] newArray(int size) {
                    return new OrderTrackBean[size];
                }
            };


            private String content;
            private String msgTime;

            /**
             * Empty constructor for building a step and filling it through the setters.
             */
            public OrderTrackBean(){

            }

            /**
             * Stores the given values as is; a null stays null in the field and is mapped to ""
             * only when read through a getter.
             */
            public OrderTrackBean(String content,String msgTime){
                this.content = content;
                this.msgTime = msgTime;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMsgTime() {
                return msgTime == null ? "" : msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }

            /**
             * Zero declares that the parcelled data holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the raw fields, not the getters, so null values stay null through the Parcel.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.content);
                dest.writeString(this.msgTime);
            }

            /**
             * Reads content before msgTime, the order writeToParcel writes them; swapping either
             * side exchanges the two values.
             */
            protected OrderTrackBean(Parcel in) {
                this.content = in.readString();
                this.msgTime = in.readString();
            }
        }
    }
}
