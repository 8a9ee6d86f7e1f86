/*
 * Binds the three views of a product row (image, title, price) into the matching ViewHolder fields
 * by id, and nulls them again on unbind. The holder's constructor triggers this through
 * ButterKnife.bind, and unbind may be called only once.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MedicalShopDetailFragment$MedicalEListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalShopDetailFragment.MedicalEListAdapter.ViewHolder target;

  @UiThread
  public MedicalShopDetailFragment$MedicalEListAdapter$ViewHolder_ViewBinding(
      MedicalShopDetailFragment.MedicalEListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails during construction if the id is absent from the row layout or has another
    // view type; the quoted text names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalShopDetailFragment.MedicalEListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
  }
}
