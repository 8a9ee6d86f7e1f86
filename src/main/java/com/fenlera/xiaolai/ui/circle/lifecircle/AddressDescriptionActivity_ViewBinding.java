/*
 * Butter Knife binding that adds the activity's MapView to the views bound by
 * BaseBarActivity_ViewBinding. The one-argument constructor binds against the window's decor view.
 * unbind clears the MapView first and then lets the base class clear its own fields; a second call
 * throws.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseBarActivity_ViewBinding;

public class AddressDescriptionActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  private AddressDescriptionActivity target;

  @UiThread
  public AddressDescriptionActivity_ViewBinding(AddressDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDescriptionActivity_ViewBinding(AddressDescriptionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no mapview id or that view is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    AddressDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    super.unbind();
  }
}
