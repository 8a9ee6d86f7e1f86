/*
 * Copies mFirstLogin of LoginComplexActivity into a Bundle under its field name and back, for the
 * activity's save and restore calls.
 */
package com.fenlera.xiaolai.ui.login;

import android.os.Bundle;

public class LoginComplexActivityAutoSaveState {
    static void onSaveInstanceState(LoginComplexActivity target, Bundle state) {
        state.putBoolean("mFirstLogin", target.mFirstLogin);
    }

    static void onRestoreInstanceState(LoginComplexActivity target, Bundle state) {
        target.mFirstLogin = state.getBoolean("mFirstLogin");
    }
}
