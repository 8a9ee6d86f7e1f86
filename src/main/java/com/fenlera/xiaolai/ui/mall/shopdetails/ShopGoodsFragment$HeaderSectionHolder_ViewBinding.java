/*
 * Binds the header TextView and the divider of a section header row into its holder, failing on a
 * missing id or a wrong view type. Unbind clears both fields.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class ShopGoodsFragment$HeaderSectionHolder_ViewBinding implements Unbinder {
  private ShopGoodsFragment.HeaderSectionHolder target;

  @UiThread
  public ShopGoodsFragment$HeaderSectionHolder_ViewBinding(ShopGoodsFragment.HeaderSectionHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsFragment.HeaderSectionHolder target = this.target;
    // Throws on a repeated unbind, since the target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.divider = null;
  }
}
