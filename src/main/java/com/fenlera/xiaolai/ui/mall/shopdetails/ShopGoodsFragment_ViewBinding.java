/*
 * Finds the category list, the goods list and the pull-to-refresh layout in the fragment's root
 * view and assigns them to its fields. It throws if an id is missing or has the wrong class, and
 * unbind releases all three.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
  private ShopGoodsFragment target;

  @UiThread
  public ShopGoodsFragment_ViewBinding(ShopGoodsFragment target, View source) {
    this.target = target;

    target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcv_category, "field 'rcvCategory'", RecyclerView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.prlShopGoods = Utils.findRequiredViewAsType(source, R.id.prl_shop_goods, "field 'prlShopGoods'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsFragment target = this.target;
    // Unbinding twice throws; the fragment's views are nulled only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCategory = null;
    target.rcvGoods = null;
    target.prlShopGoods = null;
  }
}
