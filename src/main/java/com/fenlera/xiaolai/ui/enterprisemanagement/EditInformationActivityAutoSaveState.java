/*
 * Saves companyName, compId and isNoJion to a Bundle under their own names and reads them back. A
 * missing isNoJion key restores as 0, which the activity treats as edit-and-save mode.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.os.Bundle;

/**
 * @see EditInformationActivity
 */
public class EditInformationActivityAutoSaveState {

  static void onSaveInstanceState(EditInformationActivity __this, Bundle outState) {
    outState.putString("companyName", __this.companyName);
    outState.putString("compId", __this.compId);
    outState.putInt("isNoJion", __this.isNoJion);
  }

  static void onRestoreInstanceState(EditInformationActivity __this, Bundle savedInstanceState) {
    __this.companyName = savedInstanceState.getString("companyName");
    __this.compId = savedInstanceState.getString("compId");
    __this.isNoJion = savedInstanceState.getInt("isNoJion");
  }
}
