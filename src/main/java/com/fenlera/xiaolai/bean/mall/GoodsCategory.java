/*
 * Category entry with its contained classes, name, cover image, order number and show id, each
 * read and written through accessors.
 */
package com.fenlera.xiaolai.bean.mall;

public class GoodsCategory {

    private String containClass;
    private String className;
    private String coverImage;
    /**
     * Held as a long and returned as a long by getOrderNum.
     */
    private long orderNum;
    private long showId;


    public long getShowId() {
        return showId;
    }

    public void setShowId(long showId) {
        this.showId = showId;
    }

    public long getOrderNum() {
        return orderNum;
    }

    /**
     * Takes an int while the field is a long; the value widens on assignment, so 7 is stored as
     * 7L.
     */
    public void setOrderNum(int num) {
        this.orderNum = num;
    }

    public String getContainClass() {
        return containClass;
    }

    public void setContainClass(String containClass) {
        this.containClass = containClass;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }
}
