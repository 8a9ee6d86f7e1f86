/*
 * Copies mShopId to and from the saved-state Bundle under the key "mShopId"; the activity calls
 * these from onSaveInstanceState and onCreate.
 */
package com.fenlera.xiaolai.ui.mall.businessshop;

import android.os.Bundle;

public class BusinessShopActivityAutoSaveState {
  static void onSaveInstanceState(BusinessShopActivity obj, Bundle state) {
    state.putString("mShopId", obj.mShopId);
  }

  static void onRestoreInstanceState(BusinessShopActivity obj, Bundle state) {
    obj.mShopId = state.getString("mShopId");
  }
}
