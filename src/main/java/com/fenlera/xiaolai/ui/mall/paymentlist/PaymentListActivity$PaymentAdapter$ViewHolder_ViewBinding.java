/*
 * Binds the three TextViews of a payment row holder to the views under the row's root, and clears
 * them again on unbind. unbind may run only once, because a second call finds target already null
 * and throws.
 */
package com.fenlera.xiaolai.ui.mall.paymentlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class PaymentListActivity$PaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentListActivity.PaymentAdapter.ViewHolder target;

  @UiThread
  public PaymentListActivity$PaymentAdapter$ViewHolder_ViewBinding(
      PaymentListActivity.PaymentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or has
    // another type, so the row layout must contain all three ids.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentListActivity.PaymentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remark = null;
    target.datetime = null;
    target.amount = null;
  }
}
