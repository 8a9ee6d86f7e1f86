/*
 * Save and restore hooks for ApplyRefundActivity that leave both the Bundle and the activity
 * unchanged.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import android.os.Bundle;

public class ApplyRefundActivityAutoSaveState {
    static void onSaveInstanceState(ApplyRefundActivity target, Bundle outState) {
    }

    static void onRestoreInstanceState(ApplyRefundActivity target, Bundle inState) {
    }
}
