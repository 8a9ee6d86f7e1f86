/*
 * A top category with its id, title and preview image; it has only getters, so its values cannot
 * be changed through this class.
 */
package com.fenlera.xiaolai.bean.mall;

public class GoodsFirstCategory {
    private int categoryFrontId;
    private String levelTitle;
    private String previewImage;

    public int getCategoryFrontId() {
        return categoryFrontId;
    }

    public String getLevelTitle() {
        return levelTitle;
    }

    public String getPreviewImage() {
        return previewImage;
    }
}
