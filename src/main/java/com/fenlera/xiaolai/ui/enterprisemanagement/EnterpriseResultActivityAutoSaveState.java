/*
 * Writes EnterpriseResultActivity's resultId and isCreateJoin into a Bundle and reads them back
 * under the same keys. On restore, a missing key reads as 0, not the fields' -1 default.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.os.Bundle;

public class EnterpriseResultActivityAutoSaveState {
  static void onSaveInstanceState(EnterpriseResultActivity __prototype_z__prototype_z_target,
      Bundle outState) {
    outState.putInt("resultId", __prototype_z__prototype_z_target.resultId);
    outState.putInt("isCreateJoin", __prototype_z__prototype_z_target.isCreateJoin);
  }

  static void onRestoreInstanceState(EnterpriseResultActivity __prototype_z__prototype_z_target,
      Bundle savedInstanceState) {
    __prototype_z__prototype_z_target.resultId = savedInstanceState.getInt("resultId");
    __prototype_z__prototype_z_target.isCreateJoin = savedInstanceState.getInt("isCreateJoin");
  }
}
