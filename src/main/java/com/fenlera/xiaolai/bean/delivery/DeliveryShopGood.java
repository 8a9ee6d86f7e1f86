/*
 * Models one class of dishes in a delivery shop: its id, display name and the list of dishes, each
 * held as a nested GoodBean. Only GoodBean implements Parcelable, so a single dish can be
 * flattened into an Android Parcel and rebuilt field by field, while the outer class stays a plain
 * holder. Neither class derives any value; every field is set and read through its accessor pair.
 */
package com.fenlera.xiaolai.bean.delivery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeliveryShopGood {

    private int classId;
    private String dishClassName;
    /**
     * Null until set; getDishList returns the stored reference as is, so callers check before
     * iterating.
     */
    private List<GoodBean> dishList;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getDishClassName() {
        return dishClassName;
    }

    public void setDishClassName(String dishClassName) {
        this.dishClassName = dishClassName;
    }

    public List<GoodBean> getDishList() {
        return dishList;
    }

    public void setDishList(List<GoodBean> dishList) {
        this.dishList = dishList;
    }

    /**
     * A single dish with its price, stock figures, count and boxfee. Its Parcel layout is the
     * fixed sequence int, String, String, double, String, int, int, int, double, and both
     * writeToParcel and the Parcel constructor follow it.
     */
    public static class GoodBean implements Parcelable{

        private int dishId;
        private String dishName;
        private String coverImage;
        private double dishPrice;
        private String dishDesc;
        private int dishStockType;
        private int dishStock;
        /**
         * Parcelled like every other field, so a count set on one instance survives a Parcel round
         * trip.
         */
        private int count;
        private double boxfee;

        /**
         * Android looks up this static CREATOR field by name to rebuild GoodBean objects and
         * arrays from a Parcel; renaming or removing it breaks unparcelling.
         */
        public static final Creator<GoodBean> CREATOR = new Creator<GoodBean>() {
            @Override
            public GoodBean createFromParcel(Parcel source) {
                return new GoodBean(source);
            }

            @Override
            public GoodBean[] newArray(int size) {
                return new GoodBean[size];
            }
        };

        /**
         * Lets instances be built empty and filled through the setters, alongside the Parcel
         * constructor.
         */
        public GoodBean(){

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
         * field names. Swapping two reads of the same type, such as dishStock and count, silently
         * exchanges their values, and a type mismatch misreads every later field.
         */
        protected GoodBean(Parcel source){
            dishId = source.readInt();
            dishName = source.readString();
            coverImage = source.readString();
            dishPrice = source.readDouble();
            dishDesc = source.readString();
            dishStockType = source.readInt();
            dishStock = source.readInt();
            count = source.readInt();
            boxfee = source.readDouble();

        }

        /**
         * Zero declares that the parcelled data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A field added to the class must be written here and read at the same position in the
         * Parcel constructor, or it is lost or shifts every later read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dishId);
            dest.writeString(dishName);
            dest.writeString(coverImage);
            dest.writeDouble(dishPrice);
            dest.writeString(dishDesc);
            dest.writeInt(dishStockType);
            dest.writeInt(dishStock);
            dest.writeInt(count);
            dest.writeDouble(boxfee);
        }

        public int getDishId() {
            return dishId;
        }

        public void setDishId(int dishId) {
            this.dishId = dishId;
        }

        public String getDishName() {
            return dishName;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public double getDishPrice() {
            return dishPrice;
        }

        public void setDishPrice(double dishPrice) {
            this.dishPrice = dishPrice;
        }

        public String getDishDesc() {
            return dishDesc;
        }

        public void setDishDesc(String dishDesc) {
            this.dishDesc = dishDesc;
        }

        public int getDishStockType() {
            return dishStockType;
        }

        public void setDishStockType(int dishStockType) {
            this.dishStockType = dishStockType;
        }

        public int getDishStock() {
            return dishStock;
        }

        public void setDishStock(int dishStock) {
            this.dishStock = dishStock;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getBoxfee() {
            return boxfee;
        }

        public void setBoxfee(double boxfee) {
            this.boxfee = boxfee;
        }
    }
}
