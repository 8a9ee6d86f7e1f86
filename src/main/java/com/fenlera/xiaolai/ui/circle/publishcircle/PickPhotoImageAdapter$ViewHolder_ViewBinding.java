/*
 * Connects a PickPhotoImageAdapter.ViewHolder to its inflated layout. The constructor finds the
 * view with id item_image inside source and assigns it to the holder's image field. unbind()
 * clears that field and drops the target reference.
 */
package com.fenlera.xiaolai.ui.circle.publishcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class PickPhotoImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickPhotoImageAdapter.ViewHolder target;

  @UiThread
  public PickPhotoImageAdapter$ViewHolder_ViewBinding(PickPhotoImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception if the view is missing or is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickPhotoImageAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
