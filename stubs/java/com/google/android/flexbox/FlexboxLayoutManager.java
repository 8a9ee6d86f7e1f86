// Stand-in for FlexboxLayout (com.google.android.flexbox.FlexboxLayoutManager): a RecyclerView layout manager that lays its items left to right in rows that wrap (flex direction ROW, justify FLEX_START, the only ones used), scrolling vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private final List<FlexLine> mFlexLines = new ArrayList<>();
    private int mScrollY, mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /**
     * The argument is ignored in this stub, which only ever lays rows left to right from the
     * start, unlike the library, which stores and applies the value.
     */
    public void setFlexDirection(int flexDirection) {
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        requestLayout();
    }

    public List<FlexLine> getFlexLines() {
        return mFlexLines;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        mFlexLines.clear();
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), lineHeight = 0;
        FlexLine line = null;
        // Every item is created and laid out on each pass, even those far off screen, unlike the
        // library, which lays out and keeps only the views it needs while scrolling.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (line == null || (x + w > right && x > left)) {
                line = new FlexLine();
                mFlexLines.add(line);
                y += lineHeight;
                x = left;
                lineHeight = 0;
            }
            line.mItemCount++;
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin - mScrollY, x + w - lp.rightMargin, y + h - lp.bottomMargin - mScrollY);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        mContentHeight = y + lineHeight + getPaddingBottom();
        int scrollY = Math.max(0, Math.min(mScrollY, mContentHeight - getHeight()));
        offsetChildrenVertical(mScrollY - scrollY);
        mScrollY = scrollY;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = Math.max(-mScrollY, Math.min(dy, mContentHeight - getHeight() - mScrollY));
        if (consumed == 0 || getHeight() == 0) {
            return 0;
        }
        mScrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    public int findFirstVisibleItemPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getDecoratedBottom(child) > 0) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
