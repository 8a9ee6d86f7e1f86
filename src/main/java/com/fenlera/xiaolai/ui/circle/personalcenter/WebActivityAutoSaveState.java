/*
 * Copies WebActivity's url and name into a state bundle and back, under keys that match the field
 * names.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;

public class WebActivityAutoSaveState {
    static void onSaveInstanceState(WebActivity bridge, Bundle bundle) {
        bundle.putString("url", bridge.url);
        bundle.putString("name", bridge.name);
    }

    static void onRestoreInstanceState(WebActivity bridge, Bundle bundle) {
        // Missing keys leave both fields null.
        bridge.url = bundle.getString("url");
        bridge.name = bundle.getString("name");
    }
}
