/*
 * Hides a CoordinatorLayout floating action button while the content scrolls so that the vertical
 * consumed delta is positive, and shows it again when that delta is negative. The coordinator
 * first calls onStartNestedScroll, and only a purely vertical scroll is accepted. After that, each
 * scroll step reaches onNestedScroll, which routes it to animateOut or animateIn by the sign of
 * dyConsumed.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class FabScrollBehavior extends FloatingActionButton.Behavior {
	/**
	 * CoordinatorLayout creates a behavior named in a layout attribute through this (Context,
	 * AttributeSet) constructor.
	 */
	public FabScrollBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


    /**
     * 向下滑动时隐藏按钮，向上滑动时显示按钮
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A zero consumed delta, such as a purely horizontal step, leaves the button as it is.
        if(dyConsumed > 0) {
            animateOut(child);
        } else if(dyConsumed < 0) {
            animateIn(child);
        }
    }

    private void animateOut(final FloatingActionButton button) {

        final int newMargin = ((CoordinatorLayout.LayoutParams) button.getLayoutParams()).bottomMargin;
        button.hide(new FloatingActionButton.OnVisibilityChangedListener()
                    {
                @Override
                public void onHidden(FloatingActionButton fab)
                            {
                    super.onHidden(fab);
                    // Runs after the hide animation ends and replaces the final visibility with
                    // INVISIBLE, so the button keeps its layout space.
                    fab.setVisibility(View.INVISIBLE);
                            }
                    });

    }
    private void animateIn(FloatingActionButton button) {
        button.show();
    }
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // This is an equality test, so a scroll that reports both axes at once is not followed.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
