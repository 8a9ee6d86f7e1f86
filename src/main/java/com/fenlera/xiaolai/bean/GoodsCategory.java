/*
 * Holds one goods category: an id, a display name, a sort number, a cover image reference and a
 * String of second-level classes. All of them are exposed through plain accessors.
 */
package com.fenlera.xiaolai.bean;

public class GoodsCategory {
    private long showId;
    private String className;
    private long orderNum;
    private String coverImage;
    private String containClass;//商品二级分类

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
     * Takes an int although the field and getter use long; the value is widened on assignment, so
     * through this setter the order stays within int range.
     */
    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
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
