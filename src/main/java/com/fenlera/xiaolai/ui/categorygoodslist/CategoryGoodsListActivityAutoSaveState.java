/*
 * Copies the activity's category id and name into and out of a Bundle under keys equal to the
 * field names. The activity calls save from onSaveInstanceState and restore from onCreate.
 */
package com.fenlera.xiaolai.ui.categorygoodslist;

import android.os.Bundle;

@SuppressWarnings("unchecked")
public class CategoryGoodsListActivityAutoSaveState {
    static void onSaveInstanceState(CategoryGoodsListActivity target, Bundle state) {
        state.putString("mCategoryId", target.mCategoryId);
        state.putString("mCategoryName", target.mCategoryName);
    }

    static void onRestoreInstanceState(CategoryGoodsListActivity target, Bundle state) {
        target.mCategoryId = state.getString("mCategoryId");
        target.mCategoryName = state.getString("mCategoryName");
    }
}
