/*
 * Saves and restores only the screen's amount field, under the key "amount", in the instance-state
 * bundle.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;

public class MakeSureOrderActivity2AutoSaveState {
    static void onSaveInstanceState(MakeSureOrderActivity2 target, Bundle state) {

        state.putString("amount", target.amount);
    }

    static void onRestoreInstanceState(MakeSureOrderActivity2 target, Bundle state) {

        target.amount = state.getString("amount");
    }
}
