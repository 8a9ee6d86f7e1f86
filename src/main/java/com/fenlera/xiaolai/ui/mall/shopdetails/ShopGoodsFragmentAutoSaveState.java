/*
 * Copies mShopId into and out of a Bundle under the key "mShopId" for the fragment's save and
 * restore hooks.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.os.Bundle;

public class ShopGoodsFragmentAutoSaveState {
  static void onSaveInstanceState(ShopGoodsFragment target, Bundle state) {
    state.putString("mShopId",target.mShopId);
  }

  static void onRestoreInstanceState(ShopGoodsFragment target, Bundle state) {
    target.mShopId = state.getString("mShopId");
  }
}
