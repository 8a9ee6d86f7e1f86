/*
 * Copies mMsgType of a DynamicMessageFragment into a Bundle under the key "mMsgType" and back;
 * restoring yields 0 if the key is missing.
 */
package com.fenlera.xiaolai.ui.circle.dynamicmessage;

import android.os.Bundle;

public class DynamicMessageFragmentAutoSaveState {

  static void onSaveInstanceState(
      final DynamicMessageFragment __prototype_target, Bundle outState) {
    outState.putInt("mMsgType", __prototype_target.mMsgType);
  }

  static void onRestoreInstanceState(
      final DynamicMessageFragment __prototype_target, Bundle savedState) {
    __prototype_target.mMsgType = savedState.getInt("mMsgType");
  }
}
