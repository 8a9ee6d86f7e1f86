/*
 * Copies the activity's two @AutoRestore fields into a Bundle and back under fixed keys.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;

//AUTO GENERATED FILE. DO NOT MODIFY.
public class SettingPayPasswordActivityAutoSaveState {
  static void onSaveInstanceState(SettingPayPasswordActivity target,
      android.os.Bundle state) {
    state.putInt("viewType", target.viewType);
    state.putString("verification", target.verification);
  }

  static void onRestoreInstanceState(SettingPayPasswordActivity target,
      android.os.Bundle state) {
    // A Bundle without this key gives 0 here, not the field's default of -1.
    target.viewType = state.getInt("viewType");
    target.verification = state.getString("verification");
  }
}
