/*
 * Copies CompanyInformationActivity's compId and isNoJion fields into a Bundle on save and back
 * out on restore, under the same keys. On restore, a missing key gives null for compId and 0 for
 * isNoJion.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.os.Bundle;

public class CompanyInformationActivityAutoSaveState {
  static void onSaveInstanceState(CompanyInformationActivity __prototype_z__prototype_z_target, Bundle outState) {
    outState.putString("compId", __prototype_z__prototype_z_target.compId);
    outState.putInt("isNoJion", __prototype_z__prototype_z_target.isNoJion);
  }

  static void onRestoreInstanceState(CompanyInformationActivity __prototype_z__prototype_z_target,
      Bundle savedInstanceState) {
    __prototype_z__prototype_z_target.compId = savedInstanceState.getString("compId");
    __prototype_z__prototype_z_target.isNoJion = savedInstanceState.getInt("isNoJion");
  }
}
