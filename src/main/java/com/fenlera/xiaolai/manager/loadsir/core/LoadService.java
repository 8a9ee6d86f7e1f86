package com.fenlera.xiaolai.manager.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.fenlera.xiaolai.manager.loadsir.callback.Callback;

/**
 * 包住内容视图的 LoadLayout：显示内容（showSuccess）或某个状态页（showCallback）。
 */
public class LoadService {

    private final LoadLayout loadLayout;

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        loadLayout = new LoadLayout(target.getContext(), onReloadListener);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.setContent(target);
    }

    public void showSuccess() {
        loadLayout.showContent();
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
