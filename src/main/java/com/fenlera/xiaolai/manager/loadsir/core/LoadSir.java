package com.fenlera.xiaolai.manager.loadsir.core;

import android.view.View;

import com.fenlera.xiaolai.manager.loadsir.callback.Callback;

/**
 * 为内容视图注册状态页（LoadService）。
 */
public class LoadSir {

    private static volatile LoadSir loadSir;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    public LoadService register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, onReloadListener);
    }
}
