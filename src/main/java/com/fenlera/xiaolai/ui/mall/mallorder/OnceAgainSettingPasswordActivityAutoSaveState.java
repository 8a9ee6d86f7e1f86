/*
 * Copies viewType, password and verification between OnceAgainSettingPasswordActivity and a
 * Bundle, under keys named after the fields. On restore, a missing viewType key reads as 0 rather
 * than the field's -1 default, and missing strings read as null.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;

public class OnceAgainSettingPasswordActivityAutoSaveState {

    static void onSaveInstanceState(OnceAgainSettingPasswordActivity activity, android.os.Bundle outState) {
        outState.putInt("viewType", activity.viewType);
        outState.putString("password", activity.password);
        outState.putString("verification", activity.verification);
    }

    static void onRestoreInstanceState(
            OnceAgainSettingPasswordActivity activity, Bundle savedInstanceState) {
        activity.viewType = savedInstanceState.getInt("viewType");
        activity.password = savedInstanceState.getString("password");
        activity.verification = savedInstanceState.getString("verification");
    }
}
