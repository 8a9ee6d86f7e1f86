/*
 * Uses ButterKnife to fill the province text and the jump arrow of a CitySelectActivity.ViewHolder
 * row from its item view, and sets both back to null on unbind.
 */
package com.fenlera.xiaolai.ui.cityselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CitySelectActivity$ViewHolder_ViewBinding implements Unbinder {
  private CitySelectActivity.ViewHolder target;

  @UiThread
  public CitySelectActivity$ViewHolder_ViewBinding(CitySelectActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails fast if the row layout lacks that id, so both fields are set once the
    // constructor returns.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity.ViewHolder target = this.target;
    // Unbinding the same holder twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvince = null;
    target.ivJump = null;
  }
}
