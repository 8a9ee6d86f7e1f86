/*
 * Static hooks that RefundDetailsActivity calls when saving and restoring its instance-state
 * Bundle.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;

public class RefundDetailsActivityAutoSaveState {
    static void onRestoreInstanceState(RefundDetailsActivity target, Bundle data) {
    }

    static void onSaveInstanceState(RefundDetailsActivity target, Bundle data) {
    }
}
