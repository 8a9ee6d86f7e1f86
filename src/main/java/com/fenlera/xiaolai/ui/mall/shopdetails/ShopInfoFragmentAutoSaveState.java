/*
 * Copies mShopId into and out of a Bundle under the key "mShopId" for ShopInfoFragment's save and
 * restore hooks.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.os.Bundle;

public class ShopInfoFragmentAutoSaveState{
  static void onSaveInstanceState(ShopInfoFragment __fragment, Bundle __outState) {
    __outState.putString("mShopId", __fragment.mShopId);
  }

  static void onRestoreInstanceState(ShopInfoFragment __fragment, Bundle __savedInstanceState) {
    __fragment.mShopId = __savedInstanceState.getString("mShopId");
  }
}
