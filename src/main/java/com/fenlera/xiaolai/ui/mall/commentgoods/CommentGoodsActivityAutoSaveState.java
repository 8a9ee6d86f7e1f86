/*
 * Writes the activity's orderId to a Bundle under the key "orderId" and reads it back from the
 * same key.
 */
package com.fenlera.xiaolai.ui.mall.commentgoods;

import android.os.Bundle;

public class CommentGoodsActivityAutoSaveState {
    static void onSaveInstanceState(CommentGoodsActivity target, Bundle state) {
        state.putString("orderId", target.orderId);
    }
    static void onRestoreInstanceState(CommentGoodsActivity target, Bundle state) {
        target.orderId = state.getString("orderId");
    }
}
