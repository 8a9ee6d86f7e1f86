/*
 * Binds the dialog's RecyclerView field to the view with id rcv_param_dialog and clears it again
 * in unbind. A missing view or one of the wrong class makes binding throw, and a second unbind
 * throws too.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class GoodsParamDialog_ViewBinding implements Unbinder {
  private GoodsParamDialog target;

  @UiThread
  public GoodsParamDialog_ViewBinding(GoodsParamDialog target, View source) {
    this.target = target;

    target.rcvParamDialog = Utils.findRequiredViewAsType(source, R.id.rcv_param_dialog, "field 'rcvParamDialog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsParamDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvParamDialog = null;
  }
}
