/*
 * Binds the shopping-cart activity's views and click handlers by resource id, and releases them
 * again on unbind. The one-argument constructor passes the window's decor view to the two-argument
 * one, which uses it as the root for every lookup. Each required view is found once and written
 * into a field of the activity. The select-all checkbox, the confirm-order button and the delete
 * view also get debounced click listeners, and all three forward to the same onViewClick method.
 * unbind reverses both steps and may run only once after binding.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private ShoppingCartActivity target;

  /**
   * The three clickable views are kept in fields only so that unbind can detach their listeners.
   */
  private View cbSelectAllView;

  private View btnConfirmOrderView;

  private View btnDeleteView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
    // Found as a plain View first because the same view is both cast into the field and given the
    // click listener. The description string goes into the error thrown when the id is missing or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'mCbSelectAll' and method 'onViewClick'");
    target.mCbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
    cbSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'mTvAmountTitle'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_order, "field 'mBtnConfirmOrder' and method 'onViewClick'");
    target.mBtnConfirmOrder = Utils.castView(view, R.id.btn_confirm_order, "field 'mBtnConfirmOrder'", Button.class);
    btnConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvCartTitle = Utils.findRequiredViewAsType(source, R.id.tv_cart_title, "field 'mTvCartTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvItems = null;
    target.mCbSelectAll = null;
    target.mTvAmountTitle = null;
    target.mTvAmount = null;
    target.mTvHint = null;
    target.mBtnConfirmOrder = null;
    target.mTvCartTitle = null;
    target.btnDelete = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    cbSelectAllView.setOnClickListener(null);
    cbSelectAllView = null;
    btnConfirmOrderView.setOnClickListener(null);
    btnConfirmOrderView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
