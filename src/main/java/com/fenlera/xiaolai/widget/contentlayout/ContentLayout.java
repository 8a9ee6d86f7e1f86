/*
 * Frame that stacks a StateLayout and a BarLayout, adding the bar second so it draws over the
 * content. The state layout gets a top margin, and setStatusTitleBarVisibility switches the bar
 * and that margin together. The title bar setters pass straight through to the bar.
 */
package com.fenlera.xiaolai.widget.contentlayout;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.FrameLayout;

/**
 * Root of a page: the StateLayout with the page content, below the BarLayout at the top.
 */
public class ContentLayout extends FrameLayout {
    private final StateLayout mStateLayout;
    private final BarLayout mBarLayout;
    /**
     * The margin given at construction, restored whenever the bar is shown again.
     */
    private final int mMarginTop;

    /**
     * Package-private; ContentLayoutHelper builds it.
     */
    ContentLayout(Context context, StateLayout stateLayout, BarLayout barLayout, int marginTop) {
        super(context);
        mStateLayout = stateLayout;
        mBarLayout = barLayout;
        mMarginTop = marginTop;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.topMargin = marginTop;
        addView(stateLayout, lp);
        // Added last, so it is drawn above the state layout.
        addView(barLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public StateLayout getStateLayout() {
        return mStateLayout;
    }

    public BarLayout getBarLayout() {
        return mBarLayout;
    }

    public void setCustomTitleBar(@LayoutRes int layoutId) {
        mBarLayout.setCustomTitleBar(layoutId);
    }

    public void setCustomStatusTitleBar(@LayoutRes int layoutId) {
        mBarLayout.setCustomStatusTitleBar(layoutId);
    }

    /**
     * Hiding the bar also lets the content start at the top.
     */
    public void setStatusTitleBarVisibility(boolean visible) {
        mBarLayout.setVisibility(visible ? VISIBLE : GONE);
        // Uses the stored margin while the bar is shown and 0 while it is hidden. setLayoutParams
        // then asks for a new layout.
        LayoutParams lp = (LayoutParams) mStateLayout.getLayoutParams();
        lp.topMargin = visible ? mMarginTop : 0;
        mStateLayout.setLayoutParams(lp);
    }
}
