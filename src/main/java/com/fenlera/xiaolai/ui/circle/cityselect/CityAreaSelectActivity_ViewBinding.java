/*
 * Binds the activity's rvCitySelect field to the view with id rv_city_select, after first running
 * the base activity's binding. Unbind clears that field, then hands off to the base unbind.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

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
    // This form looks views up in the window's decor view, which covers the whole layout set by
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityAreaSelectActivity_ViewBinding(CityAreaSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvCitySelect = Utils.findRequiredViewAsType(source, R.id.rv_city_select, "field 'rvCitySelect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityAreaSelectActivity target = this.target;
    // A second unbind is rejected with an exception. Nulling target before the field is cleared is
    // what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCitySelect = null;

    super.unbind();
  }
}
