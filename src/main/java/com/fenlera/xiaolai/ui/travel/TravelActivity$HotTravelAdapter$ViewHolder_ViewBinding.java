/*
 * Binds the four views of a hot travel list row (image, title, date, price) onto a ViewHolder's
 * fields by id, and unbind sets them back to null so the holder no longer refers to them.
 */
package com.fenlera.xiaolai.ui.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class TravelActivity$HotTravelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelActivity.HotTravelAdapter.ViewHolder target;

  @UiThread
  public TravelActivity$HotTravelAdapter$ViewHolder_ViewBinding(TravelActivity.HotTravelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row layout or belongs to
    // another view type; the quoted text names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.travel_price = Utils.findRequiredViewAsType(source, R.id.travel_price, "field 'travel_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelActivity.HotTravelAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.date = null;
    target.travel_price = null;
  }
}
