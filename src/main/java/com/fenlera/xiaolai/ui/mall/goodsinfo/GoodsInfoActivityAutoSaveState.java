/*
 * Copies the activity's goods name and id into a Bundle under keys equal to the field names and
 * reads them back. Keys that are absent restore as null.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import android.os.Bundle;

public class GoodsInfoActivityAutoSaveState {
  static void onSaveInstanceState(GoodsInfoActivity target, Bundle state) {
    state.putString("mGoodsName", target.mGoodsName);
    state.putString("mGoodsId", target.mGoodsId);
  }

  static void onRestoreInstanceState(GoodsInfoActivity target, Bundle savedInstanceState) {
    target.mGoodsName = savedInstanceState.getString("mGoodsName");
    target.mGoodsId = savedInstanceState.getString("mGoodsId");
  }
}
