/*
 * Binds and releases the seven views of one delivery-list row for DeliveryListAdapter.ViewHolder.
 * The constructor looks up each view by id inside the row's source view and stores it in the
 * holder's field, and unbind sets those fields back to null. ButterKnife.bind in the holder's
 * constructor is what reaches this class.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class DeliverySearchActivity$DeliveryListAdapter$ViewHolder_ViewBinding implements
    Unbinder {

  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private DeliverySearchActivity.DeliveryListAdapter.ViewHolder target;

  @UiThread
  public DeliverySearchActivity$DeliveryListAdapter$ViewHolder_ViewBinding(
      DeliverySearchActivity.DeliveryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, and the quoted field name appears in that error.
    target.itemIvHead = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'itemIvHead'",
        ImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'",
        TextView.class);
    target.itemTvStart = Utils.findRequiredViewAsType(source, R.id.item_tv_send_start,
        "field 'itemTvStart'", TextView.class);
    target.itemTvSendPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_send_price,
        "field 'itemTvSendPrice'", TextView.class);
    target.itemTvDistance = Utils.findRequiredViewAsType(source, R.id.item_tv_distance,
        "field 'itemTvDistance'", TextView.class);
    target.itemTvDiscount = Utils.findRequiredViewAsType(source, R.id.item_tv_discount,
        "field 'itemTvDiscount'", TextView.class);
    target.clItemDelivery = Utils.findRequiredViewAsType(source, R.id.cl_item_delivery,
        "field 'clItemDelivery'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverySearchActivity.DeliveryListAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a later unbind call fails the null check above instead of
    // clearing twice.
    this.target = null;

    target.itemIvHead = null;
    target.itemTvName = null;
    target.itemTvStart = null;
    target.itemTvSendPrice = null;
    target.itemTvDistance = null;
    target.itemTvDiscount = null;
    target.clItemDelivery = null;
  }
}
