package com.fenlera.xiaolai.bean;

/**
 * A banner of the training home; proId is the product it opens.
 */
public class TrainingBannerBean {

    private String imageUrl;
    private String proId;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }
}
