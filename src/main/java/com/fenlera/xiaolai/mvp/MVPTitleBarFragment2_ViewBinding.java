/*
 * Copies six views found by id in the inflated root into MVPTitleBarFragment2's fields and nulls
 * them again on unbind.
 */
package com.fenlera.xiaolai.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MVPTitleBarFragment2_ViewBinding implements Unbinder {
  private MVPTitleBarFragment2 target;

  @UiThread
  public MVPTitleBarFragment2_ViewBinding(MVPTitleBarFragment2 target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or, for the typed lookups, if
    // the view is of another type; the field description goes into the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.mTitleBarLine = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_line, "field 'mTitleBarLine'", TextView.class);
    target.compatPrimaryDark = Utils.findRequiredView(source, R.id.compat_primary_dark, "field 'compatPrimaryDark'");
    target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
    target.searchMall = Utils.findRequiredViewAsType(source, R.id.search_mall, "field 'searchMall'", LinearLayout.class);
    target.tvMallCategory = Utils.findRequiredViewAsType(source, R.id.tv_mall_category, "field 'tvMallCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of silently passing.
    MVPTitleBarFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTitleBarLine = null;
    target.compatPrimaryDark = null;
    target.tvCurrentCity = null;
    target.searchMall = null;
    target.tvMallCategory = null;
  }
}
