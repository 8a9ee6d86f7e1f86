/*
 * Wires LifeCircleFragment's annotated fields and its search-row click to views in the fragment's
 * layout, on top of the base title-bar binding, and clears them again in unbind.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPTitleBarFragment_ViewBinding;

public class LifeCircleFragment_ViewBinding extends MVPTitleBarFragment_ViewBinding {
    private LifeCircleFragment target;

    /**
     * This view is kept so that unbind can detach the click listener from the same row it was set
     * on.
     */
    private View llSearchView;

    @UiThread
    public LifeCircleFragment_ViewBinding(final LifeCircleFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. Its message names both the field and the
        // click method that need the view.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid taps open search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is nulled on the first. The fields are cleared
        // before the superclass binding is released.
        LifeCircleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llSearch = null;
        target.viewPager = null;
        target.appbar = null;

        llSearchView.setOnClickListener(null);
        llSearchView = null;

        super.unbind();
    }
}
