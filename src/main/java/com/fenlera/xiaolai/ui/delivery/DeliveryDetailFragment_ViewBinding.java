/*
 * Binds the goods-list fragment's two RecyclerViews, categories on the left and goods on the
 * right, to its fields, and nulls them again on unbind.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class DeliveryDetailFragment_ViewBinding implements Unbinder {
  private DeliveryDetailFragment target;

  @UiThread
  public DeliveryDetailFragment_ViewBinding(DeliveryDetailFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or is not a RecyclerView.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rvSort'", RecyclerView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDetailFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.mRv = null;
  }
}
