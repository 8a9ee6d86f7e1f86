/*
 * Copies the activity's shop id to and from an instance-state bundle under the key "mShopId". The
 * activity calls save from onSaveInstanceState and restore at the start of onCreate.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.os.Bundle;

public class ShopDetailsActivityAutoSaveState {

  static void onSaveInstanceState(ShopDetailsActivity target,Bundle state) {
    state.putString("mShopId",target.mShopId);
  }

  static void onRestoreInstanceState(ShopDetailsActivity target,Bundle state) {
    target.mShopId = state.getString("mShopId");
  }

}
