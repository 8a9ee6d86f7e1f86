/*
 * Binds ShopInfoFragment's three TextViews from a source view and routes clicks on the
 * certification text to the fragment's onClick through a debouncing listener. unbind clears all of
 * these again.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class ShopInfoFragment_ViewBinding implements Unbinder {
  private ShopInfoFragment target;

  /**
   * Kept so unbind can remove the click listener after the target reference is dropped.
   */
  private View tvShopCertView;

  @UiThread
  public ShopInfoFragment_ViewBinding(final ShopInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopIntro = Utils.findRequiredViewAsType(source, R.id.tv_shop_intro, "field 'tvShopIntro'", TextView.class);
    // Required lookups throw if the id is missing from source, so the layout must contain all
    // three views.
    view = Utils.findRequiredView(source, R.id.tv_shop_cert, "field 'tvShopCert' and method 'onClick'");
    target.tvShopCert = Utils.castView(view, R.id.tv_shop_cert, "field 'tvShopCert'", TextView.class);
    tvShopCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoFragment target = this.target;
    // A second unbind fails here, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvShopIntro = null;
    target.tvShopCert = null;

    tvShopCertView.setOnClickListener(null);
    tvShopCertView = null;
  }
}
