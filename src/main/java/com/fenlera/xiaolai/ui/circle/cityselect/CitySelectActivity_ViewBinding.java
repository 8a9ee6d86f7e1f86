/*
 * Binds CitySelectActivity's rvCitySelect to the rv_city_select view and releases it on unbind.
 * Unlike the area screen binding, it implements Unbinder directly and has no base binding to chain
 * to.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    target.rvCitySelect = Utils.findRequiredViewAsType(source, R.id.rv_city_select, "field 'rvCitySelect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    // Throws if unbind runs twice. target is nulled before the field is cleared, which is what
    // lets this check catch a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's state base binds no views of its own, so only this field is cleared.
    target.rvCitySelect = null;

  }
}
