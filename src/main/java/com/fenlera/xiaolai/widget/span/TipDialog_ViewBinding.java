/*
 * Connects TipDialog's annotated fields and its onClick method to views in the inflated layout.
 * The constructor looks up each required id in the source view, casts it to the field's type and
 * assigns it to the target. It also attaches click listeners to the two button containers, and
 * these forward to target.onClick. unbind undoes all of this.
 */
package com.fenlera.xiaolai.widget.span;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View huancunQuxiaoView;

  private View huancunQuerenView;

  @UiThread
  public TipDialog_ViewBinding(TipDialog target, View source) {
    this.target = target;

    // The quoted descriptions are used in the exception message when a required view is missing or
    // has the wrong type.
    target.dialogNo = Utils.findRequiredViewAsType(source, R.id.dialog_no, "field 'dialogNo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.huancun_quxiao, "field 'huancunQuxiao' and method 'onClick'");
    target.huancunQuxiao = Utils.castView(view, R.id.huancun_quxiao, "field 'huancunQuxiao'", LinearLayout.class);
    huancunQuxiaoView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dialogYes = Utils.findRequiredViewAsType(source, R.id.dialog_yes, "field 'dialogYes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huancun_queren, "field 'huancunQueren' and method 'onClick'");
    target.huancunQueren = Utils.castView(view, R.id.huancun_queren, "field 'huancunQueren'", LinearLayout.class);
    huancunQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvDivider = Utils.findRequiredViewAsType(source, R.id.tv_divider, "field 'tvDivider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipDialog target = this.target;
    // Unbinding works once: a second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogNo = null;
    target.huancunQuxiao = null;
    target.dialogYes = null;
    target.huancunQueren = null;
    target.tvTip = null;
    target.tvDivider = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // listener classes.
    huancunQuxiaoView.setOnClickListener(null);
    huancunQuxiaoView = null;
    huancunQuerenView.setOnClickListener(null);
    huancunQuerenView = null;
  }
}
