/*
 * Uses ButterKnife to bind the RecyclerView field of CityAreaSelectActivity on top of the base
 * activity binding, and clears it on unbind.
 */
package com.fenlera.xiaolai.ui.cityselect;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class CityAreaSelectActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private CityAreaSelectActivity target;

  @UiThread
  public CityAreaSelectActivity_ViewBinding(CityAreaSelectActivity target) {
    // With no source view given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityAreaSelectActivity_ViewBinding(CityAreaSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails fast if the layout has no RecyclerView with this id.
    target.rvCitySelect = Utils.findRequiredViewAsType(source, R.id.rv_city_select, "field 'rvCitySelect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityAreaSelectActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCitySelect = null;

    super.unbind();
  }
}
