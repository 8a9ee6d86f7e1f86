/*
 * Binds CommonAlertDialog's message and label views and attaches click handlers to its two button
 * containers. The dialog has no fields for those containers, so the binding keeps them itself,
 * only to remove their listeners in unbind.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CommonAlertDialog_ViewBinding implements Unbinder {
  private CommonAlertDialog target;

  private View huancunQuxiaoView;
  private View huancunQuerenView;

  @UiThread
  public CommonAlertDialog_ViewBinding(CommonAlertDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonAlertDialog_ViewBinding(final CommonAlertDialog target, View source) {
    this.target = target;

    // Required, type-checked lookups: a missing id or a wrong view class throws with the quoted
    // field name.
    target.mDialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'mDialogContent'", TextView.class);
    target.mDialogNo = Utils.findRequiredViewAsType(source, R.id.dialog_no, "field 'mDialogNo'", TextView.class);
    target.mDialogYes = Utils.findRequiredViewAsType(source, R.id.dialog_yes, "field 'mDialogYes'", TextView.class);
    View view;
    // The error description names only the method, because this view is wired for clicks and not
    // stored on the dialog.
    view = Utils.findRequiredView(source, R.id.huancun_quxiao, "method 'onClick'");
    huancunQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.huancun_queren, "method 'onClick'");
    huancunQuerenView = view;
    // Both containers go through the same debounced handler, so rapid repeated taps reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAlertDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogContent = null;
    target.mDialogNo = null;
    target.mDialogYes = null;

    // Clearing the listeners stops the containers from calling onClick on a dialog whose fields
    // are now null.
    huancunQuxiaoView.setOnClickListener(null);
    huancunQuxiaoView = null;
    huancunQuerenView.setOnClickListener(null);
    huancunQuerenView = null;
  }
}
