/*
 * Binds CallDialog's layout views to its fields and routes taps on the two button containers to
 * CallDialog.onClick; CallDialog creates it through ButterKnife.bind in onCreateView and releases
 * it through unbind in onDestroyView.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CallDialog_ViewBinding implements Unbinder {
  private CallDialog target;

  private View huancunQuxiaoView;
  private View huancunQuerenView;

  /**
   * Every lookup is required, so a layout missing any of these ids throws here rather than leaving
   * a null field, and each cast also checks the view's type.
   */
  @UiThread
  public CallDialog_ViewBinding(CallDialog target, View source) {
    this.target = target;

    target.dialogNo = Utils.findRequiredViewAsType(source, R.id.dialog_no, "field 'dialogNo'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.huancun_quxiao, "field 'huancunQuxiao' and method 'onClick'");
    target.huancunQuxiao = Utils.castView(view, R.id.huancun_quxiao, "field 'huancunQuxiao'", LinearLayout.class);
    huancunQuxiaoView = view;
    // The debouncing listener drops a second tap that comes in quick succession, so one rapid
    // double tap on confirm calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dialogYes = Utils.findRequiredViewAsType(source, R.id.dialog_yes, "field 'dialogYes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huancun_queren, "field 'huancunQueren' and method 'onClick'");
    target.huancunQueren = Utils.castView(view, R.id.huancun_queren, "field 'huancunQueren'", LinearLayout.class);
    huancunQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDialog target = this.target;
    // A second unbind throws; target is nulled before the fields so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogNo = null;
    target.huancunQuxiao = null;
    target.dialogYes = null;
    target.huancunQueren = null;
    target.callPhone = null;

    // Removing the listeners means the views no longer hold a reference back to the dialog.
    huancunQuxiaoView.setOnClickListener(null);
    huancunQuxiaoView = null;
    huancunQuerenView.setOnClickListener(null);
    huancunQuerenView = null;
  }
}
