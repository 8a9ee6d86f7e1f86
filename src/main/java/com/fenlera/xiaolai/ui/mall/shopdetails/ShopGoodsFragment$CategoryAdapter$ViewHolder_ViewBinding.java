/*
 * Finds the category TextView and the divider in a category row's view and stores them in the
 * holder's fields. It throws if either id is missing or the text view has the wrong type, and
 * unbind sets both fields back to null.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class ShopGoodsFragment$CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopGoodsFragment.CategoryAdapter.ViewHolder target;

  @UiThread
  public ShopGoodsFragment$CategoryAdapter$ViewHolder_ViewBinding(ShopGoodsFragment.CategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsFragment.CategoryAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category = null;
    target.divider = null;
  }
}
