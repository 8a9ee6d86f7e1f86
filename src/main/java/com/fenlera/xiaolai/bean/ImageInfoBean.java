/*
 * Holds one image's URL and pixel size. Being Serializable, it can be put whole into an Intent or
 * Bundle.
 */
package com.fenlera.xiaolai.bean;

import java.io.Serializable;

/**
 * An image of a post, comment or refund as the server lists it.
 */
public class ImageInfoBean implements Serializable {
    private String imageUrl;
    /**
     * Width and height read 0 when absent.
     */
    private int imageWidth;
    private int imageHeight;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}
