/*
 * Saves the activity's amount into a Bundle under the key "amount" and reads it back on restore;
 * this is the only field handled here.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;

public class MakeSureOrderActivityAutoSaveState {

    static void onSaveInstanceState(MakeSureOrderActivity activity, Bundle outState) {
        outState.putString("amount", activity.amount);
    }

    static void onRestoreInstanceState(MakeSureOrderActivity activity, Bundle savedInstanceState) {
        activity.amount = savedInstanceState.getString("amount");
    }
}
