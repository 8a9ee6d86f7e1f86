/*
 * Inflates one status page layout and caches it per Callback instance. Pages that are reloadable
 * report taps on the whole page to the listener.
 */
package com.fenlera.xiaolai.manager.loadsir.callback;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 状态页：一个状态（加载中、无数据、出错、超时）对应的布局；点击可重新加载。
 */
public abstract class Callback {

    private View rootView;

    /**
     * 状态页布局
     */
    @LayoutRes
    protected abstract int onCreateView();

    /**
     * 点击状态页是否重新加载
     */
    protected boolean isReloadable() {
        return true;
    }

    public View getRootView(Context context, ViewGroup parent, final OnReloadListener listener) {
        // Inflated only on the first call; later calls return the same view and ignore their
        // context, parent and listener.
        if (rootView == null) {
            // Not attached to parent here; the caller adds the view itself.
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            if (isReloadable()) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onReload(v);
                        }
                    }
                });
            }
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
