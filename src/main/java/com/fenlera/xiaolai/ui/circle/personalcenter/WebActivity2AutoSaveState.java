/*
 * Copies WebActivity2's url and isUserPrivacy into a state bundle and back, under keys named after
 * the fields.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;

public class WebActivity2AutoSaveState {
    static void onSaveInstanceState(WebActivity2 bridge, Bundle bundle) {
        bundle.putString("url", bridge.url);
        bundle.putInt("isUserPrivacy", bridge.isUserPrivacy);
    }

    static void onRestoreInstanceState(WebActivity2 bridge, Bundle bundle) {
        bridge.url = bundle.getString("url");
        // A bundle without this key yields 0.
        bridge.isUserPrivacy = bundle.getInt("isUserPrivacy");
    }
}
