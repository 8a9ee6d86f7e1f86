/*
 * Binds the shop photo screen's recycler view and pull-to-refresh layout onto
 * MedicalShopPhotoActivity's fields after the base binding runs, and clears both on unbind.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MedicalShopPhotoActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MedicalShopPhotoActivity target;

  @UiThread
  public MedicalShopPhotoActivity_ViewBinding(MedicalShopPhotoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalShopPhotoActivity_ViewBinding(MedicalShopPhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout missing either view fails here at bind time.
    target.rcvMedicalShopPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'rcvMedicalShopPhoto'", RecyclerView.class);
    target.prl = Utils.findRequiredViewAsType(source, R.id.prl_medical_photo, "field 'prl'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MedicalShopPhotoActivity target = this.target;
    // A second unbind throws instead of passing silently; this class nulls its own fields before
    // super.unbind lets the base class clear its bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMedicalShopPhoto = null;
    target.prl = null;

    super.unbind();
  }
}
