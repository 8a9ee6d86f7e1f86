/*
 * Binds the shop-detail fragment's text and container views from an inflated layout into the
 * fragment's fields. Clicks on the phone-contact, license and allow views all go to the fragment's
 * single onViewClicked handler. The constructor must run on the UI thread once the layout exists,
 * and every required view must be present or it throws. The three clickable views are also kept
 * here, so unbind can remove their listeners after it has nulled the fragment's fields. A second
 * unbind throws IllegalStateException.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class DeliveryShopDetailFragment_ViewBinding implements Unbinder {
  private DeliveryShopDetailFragment target;

  /**
   * The phone-contact view is held here as well as on the fragment, so its listener can be removed
   * after the fragment's field is cleared.
   */
  private View mPhoneContactView;

  private View mLicenseView;

  private View mAllowView;

  @UiThread
  public DeliveryShopDetailFragment_ViewBinding(final DeliveryShopDetailFragment target,
      View view) {
    this.target = target;

    // view1 is reused for each clickable view: it is found once as a plain View, cast to TextView
    // for the fragment field, stored here, and then given its listener.
    View view1;
    target.foodShopPhoneNum = Utils.findRequiredViewAsType(view, R.id.food_shop_phone_num, "field 'foodShopPhoneNum'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.food_shop_phone_contact, "field 'foodShopPhoneContact' and method 'onViewClicked'");
    target.foodShopPhoneContact = Utils.castView(view1, R.id.food_shop_phone_contact, "field 'foodShopPhoneContact'", TextView.class);
    mPhoneContactView = view1;
    // All three listeners call the same onViewClicked, so the fragment has to tell the views apart
    // by the View it receives.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foodShopLoc = Utils.findRequiredViewAsType(view, R.id.food_shop_loc, "field 'foodShopLoc'", TextView.class);
    target.foodShopTime = Utils.findRequiredViewAsType(view, R.id.food_shop_time, "field 'foodShopTime'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.food_shop_license, "field 'foodShopLicense' and method 'onViewClicked'");
    target.foodShopLicense = Utils.castView(view1, R.id.food_shop_license, "field 'foodShopLicense'", TextView.class);
    mLicenseView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.food_shop_allow, "field 'foodShopAllow' and method 'onViewClicked'");
    target.foodShopAllow = Utils.castView(view1, R.id.food_shop_allow, "field 'foodShopAllow'", TextView.class);
    mAllowView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The license and allow containers are bound as plain Views with no click handling, unlike the
    // TextViews above them.
    target.foodShopLicenseView = Utils.findRequiredView(view, R.id.food_shop_license_view, "field 'foodShopLicenseView'");
    target.foodShopAllowView = Utils.findRequiredView(view, R.id.food_shop_allow_view, "field 'foodShopAllowView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryShopDetailFragment target = this.target;
    // Nulling target first makes any later unbind fail here instead of running the clearing steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodShopPhoneNum = null;
    target.foodShopPhoneContact = null;
    target.foodShopLoc = null;
    target.foodShopTime = null;
    target.foodShopLicense = null;
    target.foodShopAllow = null;
    target.foodShopLicenseView = null;
    target.foodShopAllowView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    mPhoneContactView.setOnClickListener(null);
    mPhoneContactView = null;
    mLicenseView.setOnClickListener(null);
    mLicenseView = null;
    mAllowView.setOnClickListener(null);
    mAllowView = null;
  }
}
