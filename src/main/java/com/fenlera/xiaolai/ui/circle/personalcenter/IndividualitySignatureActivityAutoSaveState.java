/*
 * Copies the activity's signature field into a Bundle under "signature" and back; the activity
 * calls both sides.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;

public class IndividualitySignatureActivityAutoSaveState {
  static void onSaveInstanceState(IndividualitySignatureActivity target, Bundle state) {
    state.putString("signature", target.signature);
  }

  static void onRestoreInstanceState(IndividualitySignatureActivity target, Bundle state) {
    target.signature = state.getString("signature");
  }
}
