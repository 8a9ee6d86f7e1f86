/*
 * Binds the activity's four ButterKnife fields from a root view and sends clicks on the
 * contact-business view to onViewClicked; unbind undoes both. The one-argument constructor uses
 * the window's decor view as the root, so it must run after the content view is set. Each lookup
 * is required, so if the layout lacks any of these ids, binding fails with an exception that names
 * the field.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class ConsultativeRecordActivity_ViewBinding implements Unbinder {
  private ConsultativeRecordActivity target;

  private View viewContactBusiness;

  @UiThread
  public ConsultativeRecordActivity_ViewBinding(ConsultativeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultativeRecordActivity_ViewBinding(final ConsultativeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvRefundCode = Utils.findRequiredViewAsType(source, R.id.tv_refund_code, "field 'tvRefundCode'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.rvRecode = Utils.findRequiredViewAsType(source, R.id.rv_recode, "field 'rvRecode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_business, "field 'tvContactBusiness' and method 'onViewClicked'");
    target.tvContactBusiness = Utils.castView(view, R.id.tv_contact_business, "field 'tvContactBusiness'", TextView.class);
    viewContactBusiness = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap contacts the business once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultativeRecordActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundCode = null;
    target.tvOrderCode = null;
    target.rvRecode = null;
    target.tvContactBusiness = null;

    viewContactBusiness.setOnClickListener(null);
    viewContactBusiness = null;
  }
}
