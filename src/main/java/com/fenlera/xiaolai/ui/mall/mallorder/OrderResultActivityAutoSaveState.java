/*
 * Saves resultId and orderId from OrderResultActivity into a Bundle and reads them back; a missing
 * resultId key restores 0, not the field's -1.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;

public class OrderResultActivityAutoSaveState {

    static void onSaveInstanceState(OrderResultActivity activity, android.os.Bundle outState) {
        outState.putInt("resultId", activity.resultId);
        outState.putString("orderId", activity.orderId);
    }

    static void onRestoreInstanceState(
            OrderResultActivity activity, Bundle savedInstanceState) {
        activity.resultId = savedInstanceState.getInt("resultId");
        activity.orderId = savedInstanceState.getString("orderId");
    }
}
