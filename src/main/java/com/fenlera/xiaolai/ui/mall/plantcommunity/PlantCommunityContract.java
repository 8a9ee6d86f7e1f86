/*
 * Declares both sides of the plant list screen: the view ends the pull refresh and shows a loaded
 * page, and the presenter fetches a page on request.
 */
package com.fenlera.xiaolai.ui.mall.plantcommunity;

import com.fenlera.xiaolai.bean.PlantContentBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class PlantCommunityContract {

  interface View extends BaseView {

    /**
     * 完成头部刷新
     */
    void completeRefresh();

    /**
     * 显示数据列表
     *
     * @param isFirstPage 是否是第一页
     * @param contentBeanList 数据列表
     */
    void showPlantList(boolean isFirstPage, List<PlantContentBean> contentBeanList);
  }

  /**
   * The flag passed to fetchPlantList has the same meaning as isFirstPage in showPlantList: true
   * for the first page, false for a following one.
   */
  interface Presenter extends BasePresenter<View> {

    /**
     * 获取列表
     */
    void fetchPlantList(boolean isFirstPage);
  }
}
