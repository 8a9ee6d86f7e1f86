/*
 * Binds the single image view of a shop photo grid cell into its ViewHolder and nulls it on
 * unbind, which may run only once.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MedicalShopPhotoActivity$MedicalPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalShopPhotoActivity.MedicalPhotoAdapter.ViewHolder target;

  @UiThread
  public MedicalShopPhotoActivity$MedicalPhotoAdapter$ViewHolder_ViewBinding(
      MedicalShopPhotoActivity.MedicalPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field is named image but the view id is img; a missing or differently typed view fails
    // binding.
    target.image = Utils.findRequiredViewAsType(source, R.id.img, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalShopPhotoActivity.MedicalPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
