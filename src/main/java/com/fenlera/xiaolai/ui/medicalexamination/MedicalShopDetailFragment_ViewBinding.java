/*
 * Binds the fragment's RecyclerView and PullToRefreshLayout fields to their views by id and nulls
 * them on unbind. Unbinding twice throws, because the target reference is cleared on the first
 * call.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;

public class MedicalShopDetailFragment_ViewBinding implements Unbinder {
  private MedicalShopDetailFragment target;

  @UiThread
  public MedicalShopDetailFragment_ViewBinding(MedicalShopDetailFragment target, View source) {
    this.target = target;

    // Both views must exist in the layout with these types, or binding fails and names the field.
    target.rcvMsd = Utils.findRequiredViewAsType(source, R.id.rcv_msd, "field 'rcvMsd'", RecyclerView.class);
    target.prlMsd = Utils.findRequiredViewAsType(source, R.id.prl_msd, "field 'prlMsd'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalShopDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMsd = null;
    target.prlMsd = null;
  }
}
