/*
 * Copies EditNicknameActivity.nickName into a Bundle under the key "nickName" and back, for the
 * activity's save and restore callbacks.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;

public class EditNicknameActivityAutoSaveState {
    static void onSaveInstanceState(EditNicknameActivity target, Bundle state) {
        state.putString("nickName", target.nickName);
        
    }

    static void onRestoreInstanceState(EditNicknameActivity target, Bundle state) {
        target.nickName = state.getString("nickName");
        
    }
}
