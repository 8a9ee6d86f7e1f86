package com.fenlera.xiaolai.bean.medicalexamnation;

/**
 * A package category of a medical examination centre; one tab of the centre page.
 */
public class MedicalShopCateBean {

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
