/*
 * Vertical gaps for a list: a bottom gap under every row but the last, plus optional space above
 * the first row and below the last.
 */
package com.fenlera.xiaolai.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical gap between the rows of a list; optionally also above the first and below the last.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final boolean mIncludeTop;
    private final boolean mIncludeBottom;

    public VerticalSpaceItemDecoration(int space) {
        this(space, false, false);
    }

    public VerticalSpaceItemDecoration(int space, boolean includeTop, boolean includeBottom) {
        mSpace = space;
        mIncludeTop = includeTop;
        mIncludeBottom = includeBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.top = position == 0 && mIncludeTop ? mSpace : 0;
        // With 3 items and includeBottom off, positions 0 and 1 get mSpace below and position 2
        // gets 0. The count comes from state, so it matches the layout pass, not the adapter.
        outRect.bottom = position < count - 1 || mIncludeBottom ? mSpace : 0;
    }
}
