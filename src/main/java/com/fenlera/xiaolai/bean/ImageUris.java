package com.fenlera.xiaolai.bean;

import android.net.Uri;

import java.util.List;

/**
 * The photos picked for one item of a multi-item form.
 */
public class ImageUris {
    private List<Uri> photos;
    private int itemType;

    public ImageUris(List<Uri> photos, int itemType) {
        this.photos = photos;
        this.itemType = itemType;
    }

    public List<Uri> getPhotos() {
        return photos;
    }

    public int getItemType() {
        return itemType;
    }
}
