/*
 * Copies the confirm screen's total and average to and from a Bundle under the keys "total" and
 * "average"; onCreate restores them and onSaveInstanceState saves them.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.os.Bundle;

/**
 * @see DistributionConfirmActivity
 */
public class DistributionConfirmActivityAutoSaveState {

  static void onSaveInstanceState(DistributionConfirmActivity __this, Bundle outState) {
    outState.putString("total", __this.total);
    outState.putDouble("average", __this.average);
  }

  static void onRestoreInstanceState(DistributionConfirmActivity __this, Bundle savedInstanceState) {
    __this.total = savedInstanceState.getString("total");
    __this.average = savedInstanceState.getDouble("average");
  }
}
