package com.fenlera.xiaolai.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps between the cells of a grid (span count from its GridLayoutManager). includeEdge
 * adds the gap around the outside too. The first headerCount positions (list headers) get none.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    private final boolean mIncludeEdge;
    private final int mHeaderCount;

    public GridSpacingDecoration(int spacing, boolean includeEdge) {
        this(spacing, includeEdge, 0);
    }

    public GridSpacingDecoration(int spacing, boolean includeEdge, int headerCount) {
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
        mHeaderCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - mHeaderCount;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        setGridOffsets(outRect, position, spanCount, mSpacing, mIncludeEdge);
    }

    /**
     * Splits the gaps so every cell keeps the same width: with 3 columns, spacing 12 and no edge,
     * the columns get (0,8), (4,4), (8,0) on left and right.
     */
    public static void setGridOffsets(Rect outRect, int position, int spanCount, int spacing, boolean includeEdge) {
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
            outRect.bottom = 0;
        }
    }
}
