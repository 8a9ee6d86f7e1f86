/*
 * Binds a goods row's image, name, description, price and divider views by id into its holder's
 * fields. It throws if any id is missing or a view has the wrong class, and unbind nulls all five
 * so the holder keeps no view references.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.RoundCornerImageView;

public class ShopGoodsFragment$GoodsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopGoodsFragment.GoodsItemAdapter.ViewHolder target;

  @UiThread
  public ShopGoodsFragment$GoodsItemAdapter$ViewHolder_ViewBinding(ShopGoodsFragment.GoodsItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup checks the class, so the view with this id in the row layout must be a
    // RoundCornerImageView or a subclass of it.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundCornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsFragment.GoodsItemAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.desc = null;
    target.price = null;
    target.divider = null;
  }
}
