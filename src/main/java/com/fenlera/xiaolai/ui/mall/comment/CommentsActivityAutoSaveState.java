/*
 * Copies goodsId into and out of a state bundle under the key "goodsId" for CommentsActivity's
 * save and restore steps.
 */
package com.fenlera.xiaolai.ui.mall.comment;

import android.os.Bundle;

public class CommentsActivityAutoSaveState {
    static void onSaveInstanceState(final CommentsActivity source, Bundle outState) {
        outState.putString("goodsId", source.goodsId);
    }

    static void onRestoreInstanceState(final CommentsActivity target, Bundle savedState) {
        target.goodsId = savedState.getString("goodsId");
    }
}
