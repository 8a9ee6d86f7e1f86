/*
 * Binds the title-bar views of a BaseBarActivity by looking up each id in a source view and
 * storing the result in the activity's fields, then clears those fields on unbind. The
 * one-argument constructor searches the window's decor view, so the activity's layout must already
 * be set before binding. Each lookup is required, so a missing id or a view of the wrong type
 * makes the binding fail at construction.
 */
package com.fenlera.xiaolai.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class BaseBarActivity_ViewBinding implements Unbinder {
  private BaseBarActivity target;

  @UiThread
  public BaseBarActivity_ViewBinding(BaseBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseBarActivity_ViewBinding(BaseBarActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mTitleBar'", ViewGroup.class);
    target.mTitleBarLine = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_line, "field 'mTitleBarLine'", TextView.class);
    target.mLeftBar = Utils.findRequiredViewAsType(source, R.id.ll_base_left_titlebar_container, "field 'mLeftBar'", LinearLayout.class);
    target.mRightBar = Utils.findRequiredViewAsType(source, R.id.ll_base_right_titlebar_container, "field 'mRightBar'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_center_titlebar, "field 'mTitle'", TextView.class);
    target.mLeftBarButton = Utils.findRequiredViewAsType(source, R.id.tv_base_left_titlebar, "field 'mLeftBarButton'", TextView.class);
    target.mRightBarButton = Utils.findRequiredViewAsType(source, R.id.tv_base_right_titlebar, "field 'mRightBarButton'", TextView.class);
    // Kept as a plain View, so no type check is made for this id.
    target.compatPrimaryDark = Utils.findRequiredView(source, R.id.compat_primary_dark, "field 'compatPrimaryDark'");
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBarActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind reaches this check
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's views be collected after unbind.
    target.mTitleBar = null;
    target.mTitleBarLine = null;
    target.mLeftBar = null;
    target.mRightBar = null;
    target.mTitle = null;
    target.mLeftBarButton = null;
    target.mRightBarButton = null;
    target.compatPrimaryDark = null;
    target.rlBar = null;
  }
}
