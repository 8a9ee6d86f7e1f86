/*
 * Copies oidCode into and out of a Bundle under the key oidCode, so the bind screen keeps it
 * across recreation.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;

public class BindPhoneActivityAutoSaveState {
    static void onSaveInstanceState (BindPhoneActivity target, Bundle b) {
        b.putString("oidCode", target.oidCode);
    }

    static void onRestoreInstanceState (BindPhoneActivity target, Bundle b) {
        target.oidCode = (String) b.getString("oidCode");
    }
}
