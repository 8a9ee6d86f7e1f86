/*
 * Save and restore hooks for SendCoinDetailsActivity; both bodies are empty, so neither stores
 * anything.
 */
package com.fenlera.xiaolai.ui.company;

import android.os.Bundle;

public class SendCoinDetailsActivityAutoSaveState {

    static void onRestoreInstanceState(SendCoinDetailsActivity t, Bundle savedInstanceState) {
    }

    static void onSaveInstanceState(SendCoinDetailsActivity t, Bundle outState) {
    }

}
