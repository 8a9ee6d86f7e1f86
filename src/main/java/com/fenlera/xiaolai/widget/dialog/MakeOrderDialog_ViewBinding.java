/*
 * Wires a MakeOrderDialog's views to its fields and click handling, and undoes that wiring. The
 * constructor looks up each view by id inside a root view and assigns it to the dialog's field.
 * For the cancel row, the confirm row and both payment radio buttons it also installs a debounced
 * click listener that forwards to the dialog's single onClick(View). Those four views are also
 * kept here so unbind() can detach their listeners. unbind() works once per binding; it nulls the
 * target, so a second call throws.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MakeOrderDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; it becomes null in unbind(), which is how a repeated unbind is detected.
   */
  private MakeOrderDialog target;

  /**
   * Kept only so unbind() can remove the click listeners; the typed fields on the dialog are
   * cleared separately.
   */
  private View llCancelView;
  private View llMakeSureView;
  private View rbAlipayView;
  private View rbWechatView;

  @UiThread
  public MakeOrderDialog_ViewBinding(MakeOrderDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the lookups can only find views
    // already placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeOrderDialog_ViewBinding(final MakeOrderDialog target, View source) {
    this.target = target;

    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tvUseIntegral'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    target.dialogNo = Utils.findRequiredViewAsType(source, R.id.dialog_no, "field 'dialogNo'", TextView.class);
    View view;
    // The description string only appears in the error raised when the id is absent; the same view
    // object serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelView = view;
    // All four clickable views share target.onClick, so the dialog must tell them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dialogYes = Utils.findRequiredViewAsType(source, R.id.dialog_yes, "field 'dialogYes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_make_sure, "field 'llMakeSure' and method 'onClick'");
    target.llMakeSure = Utils.castView(view, R.id.ll_make_sure, "field 'llMakeSure'", LinearLayout.class);
    llMakeSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay' and method 'onClick'");
    target.rbAlipay = Utils.castView(view, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    rbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wechat, "field 'rbWechat' and method 'onClick'");
    target.rbWechat = Utils.castView(view, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    rbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgPayChannel = Utils.findRequiredViewAsType(source, R.id.rg_payChannel, "field 'rgPayChannel'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPay = null;
    target.tvUseIntegral = null;
    target.tvNeedPay = null;
    target.tvRemaining = null;
    target.dialogNo = null;
    target.llCancel = null;
    target.dialogYes = null;
    target.llMakeSure = null;
    target.rbAlipay = null;
    target.rbWechat = null;
    target.rgPayChannel = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the dialog.
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llMakeSureView.setOnClickListener(null);
    llMakeSureView = null;
    rbAlipayView.setOnClickListener(null);
    rbAlipayView = null;
    rbWechatView.setOnClickListener(null);
    rbWechatView = null;
  }
}
