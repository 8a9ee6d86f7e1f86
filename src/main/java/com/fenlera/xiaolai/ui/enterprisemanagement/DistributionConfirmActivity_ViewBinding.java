/*
 * Binds the confirm screen's views to the activity's fields and routes the confirm button's clicks
 * to onViewClicked; unbind undoes both.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class DistributionConfirmActivity_ViewBinding implements Unbinder {
  private DistributionConfirmActivity target;

  private View viewTvConfirm;

  @UiThread
  public DistributionConfirmActivity_ViewBinding(DistributionConfirmActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionConfirmActivity_ViewBinding(final DistributionConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tvAverageAmount = Utils.findRequiredViewAsType(source, R.id.tv_average_amount, "field 'tvAverageAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvStaffCount = Utils.findRequiredViewAsType(source, R.id.tv_staff_count, "field 'tvStaffCount'", TextView.class);
    target.rvEmployees = Utils.findRequiredViewAsType(source, R.id.rv_employees, "field 'rvEmployees'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a quick double tap does not start two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionConfirmActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAverageAmount = null;
    target.tvTotalAmount = null;
    target.tvStaffCount = null;
    target.rvEmployees = null;
    target.tvConfirm = null;

    // Removing the listener stops late clicks from reaching the activity after unbinding.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
