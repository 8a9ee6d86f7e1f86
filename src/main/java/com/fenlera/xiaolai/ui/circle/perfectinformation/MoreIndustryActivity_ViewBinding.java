/*
 * Binds the activity's RecyclerView field to R.id.rv_item_industry within the given root view,
 * which defaults to the window's decor view, and clears that field again on unbind.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MoreIndustryActivity_ViewBinding implements Unbinder {
  private MoreIndustryActivity target;

  @UiThread
  public MoreIndustryActivity_ViewBinding(MoreIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreIndustryActivity_ViewBinding(MoreIndustryActivity target, View source) {
    this.target = target;

    target.rvItemIndustry = Utils.findRequiredViewAsType(source, R.id.rv_item_industry, "field 'rvItemIndustry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreIndustryActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target, so each
    // binding unbinds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemIndustry = null;
  }
}
