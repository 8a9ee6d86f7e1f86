/*
 * Keeps a feedback form's state between steps: text, contact, the picked images as local Uris, and
 * an id and URL for an uploaded image.
 */
package com.fenlera.xiaolai.bean;

import android.net.Uri;
import java.util.List;

/**
 * A feedback being written: text, contact, picked images and, once uploaded, the first image's id and URL.
 */
public class FeedBackBean {
    private String content;
    private String contact;
    /**
     * These Uris are local picks; nothing here links them to imgId or imgUrl, which a caller must
     * set separately after an upload.
     */
    private List<Uri> imageUriList;
    /**
     * Only one id and one URL are held, however many Uris were picked.
     */
    private String imgId;
    private String imgUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public List<Uri> getImageUriList() {
        return imageUriList;
    }

    public void setImageUriList(List<Uri> imageUriList) {
        this.imageUriList = imageUriList;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
