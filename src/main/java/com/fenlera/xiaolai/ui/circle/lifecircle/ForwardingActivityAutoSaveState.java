/*
 * Save and restore hooks that ForwardingActivity calls; both leave the Bundle and the activity
 * unchanged.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.os.Bundle;

public class ForwardingActivityAutoSaveState {

    static void onSaveInstanceState(ForwardingActivity o, Bundle b) {
    }

    static void onRestoreInstanceState(ForwardingActivity o, Bundle b) {
    }
}
