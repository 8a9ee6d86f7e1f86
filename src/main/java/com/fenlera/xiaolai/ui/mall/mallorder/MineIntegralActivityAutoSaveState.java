/*
 * Saves and restores MineIntegralActivity's integralStatus under the key integralStatus. A bundle
 * without that key restores 0, not -1.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;

public class MineIntegralActivityAutoSaveState {

  static void onSaveInstanceState(MineIntegralActivity target, Bundle bundle) {
    bundle.putInt("integralStatus", target.integralStatus);
  }

  static void onRestoreInstanceState(MineIntegralActivity target, Bundle bundle) {
    target.integralStatus = bundle.getInt("integralStatus");
  }
}
