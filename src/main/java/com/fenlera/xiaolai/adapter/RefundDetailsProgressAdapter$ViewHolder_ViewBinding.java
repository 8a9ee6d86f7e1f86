/*
 * Binds the single result text view of a refund progress row to
 * RefundDetailsProgressAdapter.ViewHolder. The lookup throws if tv_refund_result is missing or is
 * not a TextView. Unbind clears the view once.
 */
package com.fenlera.xiaolai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class RefundDetailsProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailsProgressAdapter.ViewHolder target;

  @UiThread
  public RefundDetailsProgressAdapter$ViewHolder_ViewBinding(
      RefundDetailsProgressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRefundResult = Utils.findRequiredViewAsType(source, R.id.tv_refund_result, "field 'tvRefundResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsProgressAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundResult = null;
  }
}
