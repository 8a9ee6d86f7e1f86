/*
 * Copies the activity's mUserId into and out of the instance-state bundle under the key "mUserId",
 * for onSaveInstanceState and onCreate.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.os.Bundle;

public class PersonalDetailActivityAutoSaveState {

  static void onSaveInstanceState(PersonalDetailActivity target, Bundle state) {
    state.putString("mUserId", target.mUserId);
  }

  static void onRestoreInstanceState(PersonalDetailActivity target, Bundle state) {
    target.mUserId = (String) state.getString("mUserId");
  }
}
