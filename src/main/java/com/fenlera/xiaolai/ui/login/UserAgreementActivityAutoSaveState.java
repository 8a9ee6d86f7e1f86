/*
 * Saves the activity's url and isUserPrivacy fields into a Bundle under same-named keys and reads
 * them back. A missing int key restores as 0, and a missing string key restores as null.
 */
package com.fenlera.xiaolai.ui.login;

import android.os.Bundle;

public class UserAgreementActivityAutoSaveState {
    static void onSaveInstanceState(UserAgreementActivity target, Bundle outState) {
        outState.putString("url", target.url);
        outState.putInt("isUserPrivacy", target.isUserPrivacy);
    }

    static void onRestoreInstanceState(UserAgreementActivity target, Bundle inState) {
        target.url = inState.getString("url");
        target.isUserPrivacy = inState.getInt("isUserPrivacy");
    }
}
