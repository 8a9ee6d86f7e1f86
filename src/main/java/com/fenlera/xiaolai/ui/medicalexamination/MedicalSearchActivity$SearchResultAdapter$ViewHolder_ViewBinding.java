/*
 * Wires the seven views of a shop search-result row into
 * MedicalSearchActivity.SearchResultAdapter.ViewHolder when ButterKnife.bind runs in the holder's
 * constructor, and nulls them again in unbind. Each lookup uses findRequiredViewAsType, which
 * throws an exception naming the field when the id is missing from the row layout. A renamed
 * holder field or id therefore has to be matched here in both the id and the quoted field name.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MedicalSearchActivity$SearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalSearchActivity.SearchResultAdapter.ViewHolder target;

  @UiThread
  public MedicalSearchActivity$SearchResultAdapter$ViewHolder_ViewBinding(
      MedicalSearchActivity.SearchResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // Field names and ids differ: title comes from medical_shop_name, container_adress from
    // view_item_adress, and center_temp from medical_shop_center. onBindViewHolder uses these
    // exact fields.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.medical_shop_name, "field 'title'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.medical_shop_adress, "field 'adress'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.medical_shop_distance, "field 'distance'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.view_item_container, "field 'container'", LinearLayout.class);
    target.container_adress = Utils.findRequiredViewAsType(source, R.id.view_item_adress, "field 'container_adress'", LinearLayout.class);
    target.center_temp = Utils.findRequiredViewAsType(source, R.id.medical_shop_center, "field 'center_temp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalSearchActivity.SearchResultAdapter.ViewHolder target = this.target;
    // Nulling target on the first unbind makes a repeated call throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.adress = null;
    target.distance = null;
    target.container = null;
    target.container_adress = null;
    target.center_temp = null;
  }
}
