/*
 * ButterKnife binding for ShopCategoryActivity. The constructors look up both RecyclerViews by id
 * under the given root and assign them to the activity's fields; unbind sets them back to null.
 */
package com.fenlera.xiaolai.ui.mall.shopcategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class ShopCategoryActivity_ViewBinding implements Unbinder {
  private ShopCategoryActivity target;

  @UiThread
  public ShopCategoryActivity_ViewBinding(ShopCategoryActivity target) {
    // With no explicit root, the search runs under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCategoryActivity_ViewBinding(ShopCategoryActivity target, View source) {
    this.target = target;

    target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rcvDataList'", RecyclerView.class);
    target.rcvDataList2 = Utils.findRequiredViewAsType(source, R.id.rcv_data_second_list, "field 'rcvDataList2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCategoryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvDataList = null;
    target.rcvDataList2 = null;
  }
}
