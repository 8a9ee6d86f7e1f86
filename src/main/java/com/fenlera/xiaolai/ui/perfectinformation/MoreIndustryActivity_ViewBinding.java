/*
 * Connects MoreIndustryActivity's rvItemIndustry field to the RecyclerView with id
 * rv_item_industry under the given root view. unbind reverses this, nulling the field before the
 * base binding's unbind runs.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MoreIndustryActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MoreIndustryActivity target;

  @UiThread
  public MoreIndustryActivity_ViewBinding(MoreIndustryActivity target) {
    // The single-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreIndustryActivity_ViewBinding(MoreIndustryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvItemIndustry = Utils.findRequiredViewAsType(source, R.id.rv_item_industry, "field 'rvItemIndustry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreIndustryActivity target = this.target;
    // Because target is cleared before the field, a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemIndustry = null;

    super.unbind();
  }
}
