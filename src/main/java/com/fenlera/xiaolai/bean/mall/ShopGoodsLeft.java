/*
 * Category entry with an int id and a display title, both freely settable.
 */
package com.fenlera.xiaolai.bean.mall;

public class ShopGoodsLeft {
    /**
     * Defaults to 0 when never set.
     */
    private int cateId;
    private String cateTitle;

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getCateTitle() {
        return cateTitle;
    }

    public void setCateTitle(String cateTitle) {
        this.cateTitle = cateTitle;
    }
}
