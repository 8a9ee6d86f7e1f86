/*
 * Mall home item wrapping a list of MallHomeBean.ContentBean entries.
 */
package com.fenlera.xiaolai.bean.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 商城首页的item
 */

public class MallPlantBase implements MultiItemEntity{
    private List<MallHomeBean.ContentBean> contentBeans;

    public List<MallHomeBean.ContentBean> getContentBeans() {
        return contentBeans;
    }

    public void setContentBeans(List<MallHomeBean.ContentBean> contentBeans) {
        this.contentBeans = contentBeans;
    }

    /**
     * MultiItemEntity lets a multi-item adapter pick a view type per item; every MallPlantBase
     * reports type 1, so changing it changes which layout the adapter uses.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
