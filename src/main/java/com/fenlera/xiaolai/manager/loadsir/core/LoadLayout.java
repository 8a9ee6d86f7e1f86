/*
 * Holds the content view and one view per status page class, all filling the frame, and shows
 * exactly one of them at a time. A status page is created on first use and reused afterwards.
 * setContent must run before showContent or showCallback, since both read the content view.
 */
package com.fenlera.xiaolai.manager.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.fenlera.xiaolai.manager.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 内容视图与各状态页的容器，同一时刻只显示其中一个。
 */
public class LoadLayout extends FrameLayout {

    /**
     * One view per Callback class, so a class shown again reuses its view and no duplicate is
     * added.
     */
    private final Map<Class<? extends Callback>, View> callbackViews = new HashMap<>();
    /**
     * Given to every status page created here, so all of them report a reload to the same
     * listener.
     */
    private final Callback.OnReloadListener onReloadListener;
    private View content;

    LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setContent(View content) {
        this.content = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void showContent() {
        for (View v : callbackViews.values()) {
            v.setVisibility(GONE);
        }
        content.setVisibility(VISIBLE);
    }

    void showCallback(Class<? extends Callback> callbackClass) {
        View view = callbackViews.get(callbackClass);
        if (view == null) {
            Callback callback;
            try {
                // Needs a public no-argument constructor; if creation fails, the error is rethrown
                // as IllegalArgumentException carrying the class name.
                callback = callbackClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(callbackClass.getName(), e);
            }
            view = callback.getRootView(getContext(), this, onReloadListener);
            callbackViews.put(callbackClass, view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Hides the content, then shows only the requested page and hides every other page created
        // so far.
        content.setVisibility(GONE);
        for (Map.Entry<Class<? extends Callback>, View> e : callbackViews.entrySet()) {
            e.getValue().setVisibility(e.getKey() == callbackClass ? VISIBLE : GONE);
        }
    }
}
