/*
 * Looks up the name, price and count views of a cart row in the given source view, stores them in
 * a DeliveryDetailActivity.ViewHolder, and clears them again on unbind.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.DeliveryCountTextView;

public class DeliveryDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryDetailActivity.ViewHolder target;

  @UiThread
  public DeliveryDetailActivity$ViewHolder_ViewBinding(DeliveryDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view id is missing or the view has
    // another type.
    target.cartName = Utils.findRequiredViewAsType(source, R.id.cart_name, "field 'cartName'", TextView.class);
    target.cartPriceSignal = Utils.findRequiredViewAsType(source, R.id.cart_price_signal, "field 'cartPriceSignal'", TextView.class);
    target.cartCount = Utils.findRequiredViewAsType(source, R.id.cart_count, "field 'cartCount'", DeliveryCountTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDetailActivity.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartName = null;
    target.cartPriceSignal = null;
    target.cartCount = null;
  }
}
