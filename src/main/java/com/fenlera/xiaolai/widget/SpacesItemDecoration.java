/*
 * Item decoration for a grid. It hands each item's adapter position, along with the column count,
 * gap and edge flag given at construction, to GridSpacingDecoration.setGridOffsets, which fills in
 * the offsets.
 */
package com.fenlera.xiaolai.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlera.xiaolai.widget.recyclerview.decoration.GridSpacingDecoration;

/**
 * Equal gaps between the cells of a grid with spanCount columns; includeEdge adds them around
 * the outside too.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mSpace;
    private final boolean mIncludeEdge;

    public SpacesItemDecoration(int spanCount, int space, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpace = space;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one that is being removed, gets zero offsets
        // instead of going through the grid calculation.
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        GridSpacingDecoration.setGridOffsets(outRect, position, mSpanCount, mSpace, mIncludeEdge);
    }
}
