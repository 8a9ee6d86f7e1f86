/*
 * Binds the single title TextView of a parameter list header row to its holder. unbind nulls that
 * field again and throws if it is called twice, because the target has already been cleared.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class GoodsParamDialog$ParamAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private GoodsParamDialog.ParamAdapter.ViewHolderHead target;

  @UiThread
  public GoodsParamDialog$ParamAdapter$ViewHolderHead_ViewBinding(GoodsParamDialog.ParamAdapter.ViewHolderHead target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or if that view is not a TextView.
    target.paramName = Utils.findRequiredViewAsType(source, R.id.item_goods_param_head, "field 'paramName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsParamDialog.ParamAdapter.ViewHolderHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paramName = null;
  }
}
