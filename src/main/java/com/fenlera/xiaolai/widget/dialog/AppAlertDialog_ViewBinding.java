/*
 * Binds AppAlertDialog's three annotated fields to views found by id in the inflated layout, and
 * clears them again on unbind. findRequiredViewAsType throws if a view is missing or has the wrong
 * type, naming the field in the message.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class AppAlertDialog_ViewBinding implements Unbinder {
  private AppAlertDialog target;

  @UiThread
  public AppAlertDialog_ViewBinding(AppAlertDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAlertDialog target = this.target;
    // target is cleared just below, so a second unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnDelete = null;
    target.btnCancel = null;
  }
}
