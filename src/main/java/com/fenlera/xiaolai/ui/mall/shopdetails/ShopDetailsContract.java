/*
 * Declares the two sides of the shop page: the presenter takes a shop id to fetch, and the view
 * receives the parsed shop data to display.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import com.fenlera.xiaolai.bean.mall.ShopHomeData;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

class ShopDetailsContract  {

  interface View extends BaseView {
    void updateShopViews(ShopHomeData shopHomeData);
  }

  interface Presenter extends BasePresenter<View> {
    void fetchShopDetails(String shopId);
  }
}
