/*
 * Copies the fragment's goods id and type into a Bundle under keys equal to the field names, and
 * reads them back; a missing int key restores as 0.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;

public class CommentFragmentAutoSaveState {

    static void onSaveInstanceState(CommentFragment target, Bundle outState) {
        
        outState.putString("mGoodsId", target.mGoodsId);
        outState.putInt("mTypeId", target.mTypeId);
    }

    static void onRestoreInstanceState(CommentFragment target, Bundle state) {
        
        target.mGoodsId = state.getString("mGoodsId");
        target.mTypeId = state.getInt("mTypeId");

    }
}
