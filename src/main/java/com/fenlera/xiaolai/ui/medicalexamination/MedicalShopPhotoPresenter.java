/*
 * Presenter for the shop photo view contract; attach and detach only pass through to
 * BasePresenterImpl and add no state or behaviour of their own.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

class MedicalShopPhotoPresenter extends BasePresenterImpl<MedicalShopDetailContract.PhototView>
    implements MedicalShopDetailContract.PhotoPresenter {

  @Override public void attachView(MedicalShopDetailContract.PhototView view) {
    super.attachView(view);
  }

  @Override public void detachView() {
    super.detachView();
  }
}
