/*
 * Data of one channel category response: a level title, a front category id and a list of
 * GoodsFirstCategory entries.
 */
package com.fenlera.xiaolai.bean.mall;

import java.util.List;

/**
 * 频道分类 接口返回的数据的DataBean
 */

public class GoodsCategoryData {
    private String levelTitle;
    private int categoryFrontId;
    /**
     * Element type is GoodsFirstCategory; the getter returns the stored reference, which is null
     * when unset.
     */
    private List<GoodsFirstCategory> thirdFrontCategoryList;

    public String getLevelTitle() {
        return levelTitle;
    }

    public void setLevelTitle(String levelTitle) {
        this.levelTitle = levelTitle;
    }

    public int getCategoryFrontId() {
        return categoryFrontId;
    }

    public void setCategoryFrontId(int categoryFrontId) {
        this.categoryFrontId = categoryFrontId;
    }

    public List<GoodsFirstCategory> getThirdFrontCategoryList() {
        return thirdFrontCategoryList;
    }

    public void setThirdFrontCategoryList(List<GoodsFirstCategory> thirdFrontCategoryList) {
        this.thirdFrontCategoryList = thirdFrontCategoryList;
    }
}
