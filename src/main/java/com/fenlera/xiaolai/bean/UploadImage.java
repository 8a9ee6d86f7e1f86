/*
 * Holds an image's URL and pixel size. convertFileResult builds one from a FileResult by copying
 * those three values.
 */
package com.fenlera.xiaolai.bean;

/**
 * An uploaded image as posts and comments send it.
 */
public class UploadImage {
    private String imageUrl;
    /**
     * Width and height are ints defaulting to 0 when unset; nothing checks they are positive.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Copies url, width and height field by field into a new instance. A null result throws
     * NullPointerException at the first getter.
     */
    public static UploadImage convertFileResult(FileResult result) {
        UploadImage image = new UploadImage();
        image.setImageUrl(result.getUrl());
        image.setImageWidth(result.getWidth());
        image.setImageHeight(result.getHeight());
        return image;
    }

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
