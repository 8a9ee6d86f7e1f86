/*
 * Defines the callbacks the recommend screen exposes and the two fetch calls its presenter must
 * serve.
 */
package com.fenlera.xiaolai.ui.mall.mallrecommend;

import com.fenlera.xiaolai.bean.ContentClassBean;
import com.fenlera.xiaolai.bean.mall.MallHomeBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class MallRecommendContract {
  interface View extends BaseView{
    void completeRefresh();
    void showContentClassDetail(List<MallHomeBean.ContentBean> contents);
    /**
     * isRefresh selects between replacing the list (true) and appending a page (false).
     */
    void showGoodsContainedInContentClass(boolean isRefresh, List<ContentClassBean> goods);
  }

  interface Presenter extends BasePresenter<View>{
    void fetchContentClassDetail(String plantClassId);
    /**
     * isPullDown true starts from a fresh page state; false requests the following page.
     */
    void fetchGoodsContainedInContentClass(boolean isPullDown, String classId);
  }
}
