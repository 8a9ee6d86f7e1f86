/*
 * Writes mStaffId into the saved-state bundle under the key "mStaffId" and reads it back, so the
 * activity keeps its staff id across recreation.
 */
package com.fenlera.xiaolai.ui.company;

import android.os.Bundle;

public class StaffCoinRecordsActivityAutoSaveState {
    static void onSaveInstanceState(StaffCoinRecordsActivity inst, Bundle outState) {
        outState.putString("mStaffId", inst.mStaffId);
    }

    static void onRestoreInstanceState(StaffCoinRecordsActivity inst, Bundle savedInstanceState) {
        inst.mStaffId = ((String) savedInstanceState.getString("mStaffId"));
    }
}
