/*
 * ButterKnife binding for the return-shipping screen. The constructor looks up each annotated view
 * in the source view and assigns it to the activity's fields. It also routes submit-button taps to
 * onViewClick. unbind reverses all of this, clearing the fields and the listener before the base
 * binding is released.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.refund;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.widget.MultiLineWithDoneEditText;

public class OrderRefundExpressActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private OrderRefundExpressActivity target;

  private View tvSubmitView;

  @UiThread
  public OrderRefundExpressActivity_ViewBinding(OrderRefundExpressActivity target) {
    // With no explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundExpressActivity_ViewBinding(final OrderRefundExpressActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required view must exist with the given type, otherwise lookup fails naming the field.
    target.mEtRefundExpressNo = Utils.findRequiredViewAsType(source, R.id.et_refund_express_no, "field 'mEtRefundExpressNo'", EditText.class);
    target.mEtRefundPhone = Utils.findRequiredViewAsType(source, R.id.et_refund_phone, "field 'mEtRefundPhone'", EditText.class);
    target.mEtRefundMark = Utils.findRequiredViewAsType(source, R.id.et_refund_mark, "field 'mEtRefundMark'", MultiLineWithDoneEditText.class);
    target.mEtRefundExpressCompany = Utils.findRequiredViewAsType(source, R.id.et_refund_express_company, "field 'mEtRefundExpressCompany'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // The view is kept in a field so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    tvSubmitView = view;
    // The debouncing listener ignores rapid repeat taps, so one click submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRefundExpressActivity target = this.target;
    // A second unbind call fails instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRefundExpressNo = null;
    target.mEtRefundPhone = null;
    target.mEtRefundMark = null;
    target.mEtRefundExpressCompany = null;
    target.rvPhoto = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
