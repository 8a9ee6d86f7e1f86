/*
 * Save and restore hooks called by the activity; both bodies are empty, so neither touches the
 * bundle.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;

public class ConsultativeRecordActivityAutoSaveState {
    static void onRestoreInstanceState(ConsultativeRecordActivity target, Bundle savedInstanceState) {
    }

    static void onSaveInstanceState(ConsultativeRecordActivity target, Bundle outState) {
    }
}
