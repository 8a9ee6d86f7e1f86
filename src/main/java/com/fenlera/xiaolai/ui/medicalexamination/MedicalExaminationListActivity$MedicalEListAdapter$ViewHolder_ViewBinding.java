/*
 * Connects a shop-list row's holder to its views and disconnects it later. The constructor looks
 * up seven views by id in the row view and stores each in a holder field. Every lookup is
 * required, so a missing view or one of the wrong class makes binding fail. unbind nulls those
 * fields and forgets the holder.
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

public class MedicalExaminationListActivity$MedicalEListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalExaminationListActivity.MedicalEListAdapter.ViewHolder target;

  @UiThread
  public MedicalExaminationListActivity$MedicalEListAdapter$ViewHolder_ViewBinding(
      final MedicalExaminationListActivity.MedicalEListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string is only the field description used in the failure message. It does not affect
    // which view is found.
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
    MedicalExaminationListActivity.MedicalEListAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind fails fast instead of nulling fields again.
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
