/*
 * Binds the delivery detail activity's views to its fields with ButterKnife's helpers, on top of
 * the base activity's bindings. It also hooks three clickable views (order button, cart icon and
 * back container) to the activity's single onViewClicked method. Binding happens once in the
 * constructor. unbind later nulls every field, detaches the three click listeners, and may only be
 * called once.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DeliveryDetailActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private DeliveryDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners even after the
   * activity's own fields are nulled.
   */
  private View cartOrderBtnListenerView;

  private View cartListenerView;

  private View backListenerView;

  @UiThread
  public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryDetailActivity_ViewBinding(final DeliveryDetailActivity target, View source) {
    // The superclass binds its own views first; the fields below are specific to this screen.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type, so layout ids and field types must stay in
    // step.
    target.deliveryShopimg = Utils.findRequiredViewAsType(source, R.id.delivery_shopimg, "field 'deliveryShopimg'", ImageView.class);
    target.deliveryShopname = Utils.findRequiredViewAsType(source, R.id.delivery_shopname, "field 'deliveryShopname'", TextView.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.deliveryShopactivity = Utils.findRequiredViewAsType(source, R.id.delivery_shopactivity, "field 'deliveryShopactivity'", TextView.class);
    target.tvCartEmpty = Utils.findRequiredViewAsType(source, R.id.tv_cart_empty, "field 'tvCartEmpty'", TextView.class);
    target.cartTotalPrice = Utils.findRequiredViewAsType(source, R.id.cart_total_price, "field 'cartTotalPrice'", TextView.class);
    target.cartDeliveFee = Utils.findRequiredViewAsType(source, R.id.cart_delive_fee, "field 'cartDeliveFee'", TextView.class);
    target.cartNotEmpty = Utils.findRequiredViewAsType(source, R.id.cart_not_empty, "field 'cartNotEmpty'", LinearLayout.class);
    View view;
    // Clickable views are found and cast in two steps because the same View is needed both for the
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.cart_order_btn, "field 'cartOrderBtn' and method 'onViewClicked'");
    target.cartOrderBtn = Utils.castView(view, R.id.cart_order_btn, "field 'cartOrderBtn'", TextView.class);
    cartOrderBtnListenerView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous one
    // has been handled. All three listeners call the same onViewClicked, so the activity must tell
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onViewClicked'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", ImageView.class);
    cartListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.delivery_left_back, "field 'llBaseLeftTitlebarContainer' and method 'onViewClicked'");
    target.llBaseLeftTitlebarContainer = Utils.castView(view, R.id.delivery_left_back, "field 'llBaseLeftTitlebarContainer'", LinearLayout.class);
    backListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryDetailActivity target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryShopimg = null;
    target.deliveryShopname = null;
    target.viewpagertab = null;
    target.viewpage = null;
    target.deliveryShopactivity = null;
    target.tvCartEmpty = null;
    target.cartTotalPrice = null;
    target.cartDeliveFee = null;
    target.cartNotEmpty = null;
    target.cartOrderBtn = null;
    target.cart = null;
    target.cartNum = null;
    target.title = null;
    target.appbarLayout = null;
    target.llBaseLeftTitlebarContainer = null;
    target.bottomSheetLayout = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which capture the
    // activity.
    cartOrderBtnListenerView.setOnClickListener(null);
    cartOrderBtnListenerView = null;
    cartListenerView.setOnClickListener(null);
    cartListenerView = null;
    backListenerView.setOnClickListener(null);
    backListenerView = null;

    // Base bindings are cleared last, after this screen's own.
    super.unbind();
  }
}
