/*
 * Save and restore hooks for SendCoinToSingleActivity; both bodies are empty, so neither stores
 * anything.
 */
package com.fenlera.xiaolai.ui.company;

import android.os.Bundle;

public class SendCoinToSingleActivityAutoSaveState {

    static void onRestoreInstanceState(SendCoinToSingleActivity t, Bundle savedInstanceState) {
    }

    static void onSaveInstanceState(SendCoinToSingleActivity t, Bundle outState) {
    }

}
