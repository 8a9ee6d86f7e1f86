/*
 * Copies the fragment's searchContent field into and out of a Bundle under the key
 * "searchContent", so the query persists across recreation.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.os.Bundle;

public class UserResultFragmentAutoSaveState {
    static void onSaveInstanceState(UserResultFragment target, Bundle state) {
        state.putString("searchContent", target.searchContent);
    }
    
    static void onRestoreInstanceState(UserResultFragment target, Bundle state) {
        target.searchContent= state.getString("searchContent");
    }
}
