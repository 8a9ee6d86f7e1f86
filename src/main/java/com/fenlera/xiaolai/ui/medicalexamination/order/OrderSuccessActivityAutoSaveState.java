/*
 * Copies OrderSuccessActivity's order id and payment-success flag into a bundle and back, under
 * keys that match the field names. A missing key restores 0 and false.
 */
package com.fenlera.xiaolai.ui.medicalexamination.order;

import android.os.Bundle;

public class OrderSuccessActivityAutoSaveState {
    static void onSaveInstanceState(OrderSuccessActivity target, Bundle state) {
        state.putInt("mOrderId", target.mOrderId);
        state.putBoolean("mIsOrderSuccess", target.mIsOrderSuccess);
    }

    static void onRestoreInstanceState(OrderSuccessActivity target, Bundle state) {
        target.mOrderId = state.getInt("mOrderId");
        target.mIsOrderSuccess = state.getBoolean("mIsOrderSuccess");
    }
}
