/*
 * Saves the activity's userId into the bundle under the key "userId" and reads it back on restore;
 * the activity calls these from onSaveInstanceState and onCreate.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;

public class MineAttentionActivityAutoSaveState {
  static void onSaveInstanceState(MineAttentionActivity target, Bundle state) {
    state.putString("userId",target.userId);
  }

  static void onRestoreInstanceState(MineAttentionActivity target, Bundle state) {
    target.userId = state.getString("userId");
  }
}
