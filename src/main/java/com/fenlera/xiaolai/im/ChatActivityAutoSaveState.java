package com.fenlera.xiaolai.im;

import android.os.Bundle;

public class ChatActivityAutoSaveState {

    /**
     * Saves the state of the activity.
     *
     * @param target   The Activity target who saves state.
     * @param toBundle bundle to save state.
     */
    static void onSaveInstanceState(ChatActivity target, Bundle toBundle) {
        // The "identifier" key must match the one read in onRestoreInstanceState.
        toBundle.putString("identifier", target.identifier);
    }

    /**
     * Restores the state of the activity.
     *
     * @param target     The Activity target who restores state to.
     * @param fromBundle bundle to restore state from.
     */
    static void onRestoreInstanceState(ChatActivity target, Bundle fromBundle) {
        // Yields null when the bundle has no "identifier".
        target.identifier = fromBundle.getString("identifier");
    }
}
