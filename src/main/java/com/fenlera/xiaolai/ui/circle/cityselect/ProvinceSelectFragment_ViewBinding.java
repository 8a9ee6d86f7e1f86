/*
 * Binds the fragment's RecyclerView field through ButterKnife: the constructor finds
 * rv_city_select in the given view and assigns it, failing if it is missing or of another type,
 * and unbind clears the field again.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class ProvinceSelectFragment_ViewBinding implements Unbinder {
  private ProvinceSelectFragment target;

  @UiThread
  public ProvinceSelectFragment_ViewBinding(ProvinceSelectFragment target, View source) {
    this.target = target;

    target.rvCitySelect = Utils.findRequiredViewAsType(source, R.id.rv_city_select, "field 'rvCitySelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceSelectFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCitySelect = null;
  }
}
