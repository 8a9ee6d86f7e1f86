/*
 * Copies WhetherPublicActivity's two @AutoRestore fields into and out of a Bundle, keyed by field
 * name; a missing key restores as 0.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;

public class WhetherPublicActivityAutoSaveState {
    static void onSaveInstanceState(WhetherPublicActivity target, Bundle state) {
        state.putInt("sigleSelect", target.sigleSelect);
        state.putInt("selectNum", target.selectNum);
    }

    static void onRestoreInstanceState(WhetherPublicActivity target, Bundle state) {
        target.sigleSelect = state.getInt("sigleSelect");
        target.selectNum = state.getInt("selectNum");
    }
}
