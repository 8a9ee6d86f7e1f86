/*
 * Copies a ShopInfoActivity's mShopId to and from a Bundle under the key "mShopId".
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.os.Bundle;

/**
 * 这里是生成的 ShopInfoActivity 中的可用于手动状态保存帮助类
 */
public class ShopInfoActivityAutoSaveState {
    static void onSaveInstanceState(ShopInfoActivity target, Bundle outState) {
        outState.putString("mShopId", target.mShopId);
    }

    static void onRestoreInstanceState(ShopInfoActivity target, Bundle state) {
        target.mShopId = state.getString("mShopId");
    }
}
