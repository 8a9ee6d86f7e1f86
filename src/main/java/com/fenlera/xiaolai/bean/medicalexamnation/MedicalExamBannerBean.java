package com.fenlera.xiaolai.bean.medicalexamnation;

/**
 * A banner of the medical examination home.
 */
public class MedicalExamBannerBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
