/*
 * Makes programmatic scrolls in a RecyclerView land the target item at the start edge instead of
 * the nearest edge. Instant scrolls jump with an offset of zero. Smooth scrolls use an inner
 * scroller whose vertical snap preference is fixed to the start. That scroller asks the enclosing
 * manager for the scroll direction, so it follows the manager's orientation and reverse-layout
 * setting.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.fenlera.xiaolai.widget.recyclerview.layoutmanager.FixedLinearLayoutManager;

/**
 * @description: 滚动到指定位置时将该项对齐到顶部
 */
public class MyLinearLayoutManager extends FixedLinearLayoutManager
{

    public MyLinearLayoutManager(Context context)
    {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Offset 0 puts the item's top at the list's top. A plain scrollToPosition only scrolls until
     * the item is visible, so the item could end up at the bottom.
     */
    @Override
    public void scrollToPosition(int position)
    {
        super.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position)
    {
        // The state argument is not used. The scroller is given the target position, searches
        // toward it and snaps it to the start once it is laid out.
        final RecyclerView.SmoothScroller smoother = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoother.setTargetPosition(position);
        startSmoothScroll(smoother);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller
    {

        TopSnappedSmoothScroller(Context context)
        {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition)
        {
            // Delegating to the enclosing manager gives a direction vector that matches its
            // orientation and reverse layout.
            return MyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference()
        {
            // Only vertical snapping is overridden; horizontal scrolls keep the default
            // preference.
            return SNAP_TO_START;
        }
    }
}
