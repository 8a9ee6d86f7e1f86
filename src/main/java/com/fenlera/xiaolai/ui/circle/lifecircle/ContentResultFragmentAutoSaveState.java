/*
 * Writes the fragment's searchContent into a Bundle under "searchContent" and reads it back on
 * restore, so the query outlives recreation.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.os.Bundle;

public class ContentResultFragmentAutoSaveState {

    static void onSaveInstanceState(ContentResultFragment o, Bundle b) {
        b.putString("searchContent", o.searchContent);
    }

    static void onRestoreInstanceState(ContentResultFragment o, Bundle b) {
        o.searchContent = b.getString("searchContent");
    }
}
