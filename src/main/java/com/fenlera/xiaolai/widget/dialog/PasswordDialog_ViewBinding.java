/*
 * Binds the PasswordDialog's password field, two text views and two button containers from its
 * inflated view, and routes clicks on both containers to the dialog's onClick. For each container,
 * one lookup serves both the field assignment and the click listener. The binding keeps that view
 * so unbind can detach the listener. unbind may run once; it clears the dialog's fields and the
 * listeners.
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
import com.fenlera.xiaolai.widget.FillBlankView;

public class PasswordDialog_ViewBinding implements Unbinder {
  private PasswordDialog target;

  private View huancunQuxiaoView;

  private View huancunQuerenView;

  @UiThread
  public PasswordDialog_ViewBinding(final PasswordDialog target, View source) {
    this.target = target;

    View view;
    target.fillBlankPassword = Utils.findRequiredViewAsType(source, R.id.fill_blank_password, "field 'fillBlankPassword'", FillBlankView.class);
    target.dialogNo = Utils.findRequiredViewAsType(source, R.id.dialog_no, "field 'dialogNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huancun_quxiao, "field 'huancunQuxiao' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and throws with the quoted field name
    // otherwise.
    target.huancunQuxiao = Utils.castView(view, R.id.huancun_quxiao, "field 'huancunQuxiao'", LinearLayout.class);
    huancunQuxiaoView = view;
    // Debouncing suppresses further clicks on either container until the main thread's next posted
    // run, so a quick double tap reaches onClick once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordDialog target = this.target;
    // A repeated unbind is rejected before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillBlankPassword = null;
    target.dialogNo = null;
    target.huancunQuxiao = null;
    target.dialogYes = null;
    target.huancunQueren = null;

    huancunQuxiaoView.setOnClickListener(null);
    huancunQuxiaoView = null;
    huancunQuerenView.setOnClickListener(null);
    huancunQuerenView = null;
  }
}
