/*
 * Passes view attach and detach straight to BasePresenterImpl and adds no shop-detail behavior of
 * its own.
 */
package com.fenlera.xiaolai.ui.delivery;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class DeliveryShopDetailPresenter extends BasePresenterImpl<DeliveryShopDetailContract.View>
    implements DeliveryShopDetailContract.Presenter {
  @Override public void attachView(DeliveryShopDetailContract.View mView) {
    super.attachView(mView);

  }

  @Override public void detachView() {
    super.detachView();
  }
}
