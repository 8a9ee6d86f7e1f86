/*
 * Binds and releases the itemPosition TextView of a MoreIndustryActivity.ViewHolder1. The
 * constructor finds item_position under the row view passed as source. unbind clears its target
 * reference first, so a repeated call throws, and then nulls the field.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MoreIndustryActivity$ViewHolder1_ViewBinding implements Unbinder {
  private MoreIndustryActivity.ViewHolder1 target;

  @UiThread
  public MoreIndustryActivity$ViewHolder1_ViewBinding(MoreIndustryActivity.ViewHolder1 target,
      View source) {
    this.target = target;

    target.itemPosition = Utils.findRequiredViewAsType(source, R.id.item_position, "field 'itemPosition'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MoreIndustryActivity.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPosition = null;
  }
}
