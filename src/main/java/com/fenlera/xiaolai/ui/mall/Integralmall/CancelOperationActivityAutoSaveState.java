/*
 * Copies the cancel-operation screen's pageStatic and goodsId into a Bundle and back, so both
 * fields survive recreation; the keys must match in both methods.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import android.os.Bundle;

public class CancelOperationActivityAutoSaveState {

    static void onSaveInstanceState(CancelOperationActivity target, Bundle state) {
        state.putInt("pageStatic", target.pageStatic);
        state.putString("goodsId", target.goodsId);
    }

    static void onRestoreInstanceState(CancelOperationActivity target, Bundle state) {
        target.pageStatic = state.getInt("pageStatic");
        target.goodsId = state.getString("goodsId");
    }
}
