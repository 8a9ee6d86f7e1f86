/*
 * Pairs the search view and presenter interfaces. refresh=true in either method means the list
 * restarts from page one and replaces what is shown.
 */
package com.fenlera.xiaolai.ui.delivery;

import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

 class DeliverySearchContract {

  interface DeliverySearchView extends BaseView {

    void showList(List<DeliveryShop> deliveryShops, boolean refresh);
  }

  interface DeliverySearchPresenter extends BasePresenter<DeliverySearchView> {

    void fetchShop(String keyword, boolean refresh);
  }

}
