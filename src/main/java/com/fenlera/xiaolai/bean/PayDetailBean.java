package com.fenlera.xiaolai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Describes one payment line by its type code, type name and amount, and can be passed through
 * Parcels or Java serialization.
 */
public class PayDetailBean implements Serializable, Parcelable {
    private String typeCode;
    private String typeName;
    private String amount;

    /**
     * Gives static access to the same CREATOR instance declared below.
     */
    public static Creator<PayDetailBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * This is the only constructor, so the class has no no-argument one, and outside this package
     * and its subclasses, instances come from CREATOR. It reads the three strings in the order
     * writeToParcel writes them.
     */
    protected PayDetailBean(Parcel in) {
        typeCode = in.readString();
        typeName = in.readString();
        amount = in.readString();
    }

    public static final Creator<PayDetailBean> CREATOR = new Creator<PayDetailBean>() {
        @Override
        public PayDetailBean createFromParcel(Parcel in) {
            return new PayDetailBean(in);
        }

        @Override
        public PayDetailBean[] newArray(int size) {
            return new PayDetailBean[size];
        }
    };

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * A missing amount reads as "0.00", but the raw null is what gets written to a Parcel.
     */
    public String getAmount() {
        return amount == null ? "0.00" : amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeCode);
        dest.writeString(typeName);
        dest.writeString(amount);
    }
}
