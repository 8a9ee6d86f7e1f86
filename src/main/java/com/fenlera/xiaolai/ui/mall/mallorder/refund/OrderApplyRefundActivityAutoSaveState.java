/*
 * Copies isEdit and mOrderStatus of OrderApplyRefundActivity into and out of a Bundle, under keys
 * equal to the field names. No other fields pass through here.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.refund;

import android.os.Bundle;

public class OrderApplyRefundActivityAutoSaveState {
    static void onSaveInstanceState(OrderApplyRefundActivity mine, Bundle outState) {
        outState.putBoolean("isEdit", mine.isEdit);
        outState.putInt("mOrderStatus", mine.mOrderStatus);
    }

    static void onRestoreInstanceState(OrderApplyRefundActivity mine, Bundle savedInstanceState) {
        mine.isEdit = savedInstanceState.getBoolean("isEdit");
        mine.mOrderStatus = savedInstanceState.getInt("mOrderStatus");
    }
}
