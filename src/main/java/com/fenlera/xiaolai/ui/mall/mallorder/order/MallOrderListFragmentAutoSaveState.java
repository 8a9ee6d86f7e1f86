/*
 * Copies the fragment's mTypeId into a Bundle under the key "mTypeId", and back again on restore;
 * a missing key restores 0.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order;

import android.os.Bundle;

/**
 * 对fragment的状态保存功能的代码在编译器自动生成的类
 */
public class MallOrderListFragmentAutoSaveState {
    static void onSaveInstanceState(MallOrderListFragment fragment, Bundle bundle) {
        bundle.putInt("mTypeId", fragment.mTypeId);
    }

    static void onRestoreInstanceState(MallOrderListFragment fragment, Bundle bundle) {
        fragment.mTypeId = bundle.getInt("mTypeId");
    }
}
