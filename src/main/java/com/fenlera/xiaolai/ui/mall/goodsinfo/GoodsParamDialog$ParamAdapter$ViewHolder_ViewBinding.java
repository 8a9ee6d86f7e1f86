/*
 * Binds the name and value TextViews of one parameter row to its holder. Both lookups are
 * required, so a row layout that lacks either id makes the constructor throw. unbind clears both
 * fields and throws if called twice.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class GoodsParamDialog$ParamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsParamDialog.ParamAdapter.ViewHolder target;

  @UiThread
  public GoodsParamDialog$ParamAdapter$ViewHolder_ViewBinding(GoodsParamDialog.ParamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.paramName = Utils.findRequiredViewAsType(source, R.id.param_name, "field 'paramName'", TextView.class);
    target.paramValue = Utils.findRequiredViewAsType(source, R.id.param_value, "field 'paramValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsParamDialog.ParamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paramName = null;
    target.paramValue = null;
  }
}
