/*
 * Flow layout manager created through its inner Builder. onLayoutChildren scraps every view, then
 * adds and measures each item in order. It places each item after the previous one and starts a
 * new row below when an item would run past the right padding, then records the total content
 * height. scrollVerticallyBy clamps the requested distance to that height, shifts the children and
 * keeps mScrollOffset, which the next layout subtracts so that a relayout keeps the scroll
 * position.
 */
package com.fenlera.xiaolai.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out like words in text: left to right, wrapping to a new row when the width runs
 * out. Rows are as high as their tallest item. All items are laid out, so it suits short chip
 * lists; with scrolling enabled the rows scroll vertically.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    /**
     * Read by canScrollVertically and set through the builder.
     */
    private boolean mScrollingEnabled = true;
    /**
     * How far the content is scrolled up, from 0 to content height minus visible height.
     */
    private int mScrollOffset;
    private int mContentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        // Builder is an inner class bound to this instance, so each setter writes straight into
        // the manager and build returns that same object.
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // RecyclerView measures itself by running the layout, so a wrap_content height fits the
        // rows.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is added again on each layout; none is skipped for being off screen.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        // Rows start above the top padding by the current scroll offset.
        int y = getPaddingTop() - mScrollOffset;
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds an item, so an item wider than the space is
            // placed alone on its row rather than after an empty row. With width 300 and no
            // padding, items of 120, 120 and 120 put the third at x=0 on row two.
            if (x > left && x + w > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Adds the offset back and removes the padding to get a height that does not depend on
        // scrolling: rows of 40 and 30 with padding 10 and offset 20 end with y=30, so
        // 30+30+20-10=70.
        mContentHeight = y + rowHeight + mScrollOffset - getPaddingTop();
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        int max = Math.max(0, mContentHeight - visible);
        // Keeps the offset between 0 and the overflow: content of 70 in a visible 50 gives max 20,
        // so at offset 15 a dy of 10 consumes only 5.
        int consumed = Math.max(-mScrollOffset, Math.min(dy, max - mScrollOffset));
        mScrollOffset += consumed;
        // Children move opposite to the scroll. The returned amount tells RecyclerView how much
        // was used, which stops the scroll at either edge.
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    public class Builder {
        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRowStrategy(int rowStrategy) {
            return this;
        }

        public Builder setScrollingEnabled(boolean scrollingEnabled) {
            mScrollingEnabled = scrollingEnabled;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}
