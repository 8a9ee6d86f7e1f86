/*
 * Binds the views of one shop row in the order confirmation list. The constructor looks up each
 * required view in the row's root view by resource id, checks its type, and stores it in the
 * matching field of the target ViewHolder. unbind() drops those references again. When an id is
 * missing from the layout, Utils.findRequiredViewAsType fails with the quoted field name in its
 * message. A binding can be released only once, because a second unbind finds target already null
 * and throws.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MakeSureOrderActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the ViewHolder until unbind() sets it to null; unbind() checks that null to detect a
   * repeated call.
   */
  private MakeSureOrderActivity.ViewHolder target;

  @UiThread
  public MakeSureOrderActivity$ViewHolder_ViewBinding(MakeSureOrderActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStoreName =
        Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'",
          TextView.class);
    target.rvGoodsList =
        Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'",
          RecyclerView.class);
    target.clStype =
        Utils.findRequiredViewAsType(source, R.id.cl_stype, "field 'clStype'", TextView.class);
    target.tvCourierName =
        Utils.findRequiredViewAsType(source, R.id.tv_courier_name, "field 'tvCourierName'",
          TextView.class);
    target.tvCourierPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_courier_price, "field 'tvCourierPrice'",
          TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'",
      TextView.class);
    // The buyer message box is bound as an EditText, not a TextView, so the adapter can attach and
    // remove text watchers on it.
    target.tvBuyersMessage =
        Utils.findRequiredViewAsType(source, R.id.tv_buyers_message, "field 'tvBuyersMessage'",
          EditText.class);
    target.llShopName =
        Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'llShopName'",
          LinearLayout.class);
    target.tvSubtotalPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_subtotal_price, "field 'tvSubtotalPrice'",
          TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    MakeSureOrderActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view fields are nulled, so the binding counts as released
    // from this point on.
    this.target = null;

    target.tvStoreName = null;
    target.rvGoodsList = null;
    target.clStype = null;
    target.tvCourierName = null;
    target.tvCourierPrice = null;
    target.textView = null;
    target.tvBuyersMessage = null;
    target.llShopName = null;
    target.tvSubtotalPrice = null;
  }
}
