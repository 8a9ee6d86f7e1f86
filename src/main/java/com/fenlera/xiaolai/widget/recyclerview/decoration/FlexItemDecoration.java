package com.fenlera.xiaolai.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps for items flowing in wrapped rows: each item gets verticalSpace below it (above it when
 * spaceOnTop) and horizontalSpace on its right (on its left when spaceOnLeft).
 */
public class FlexItemDecoration extends RecyclerView.ItemDecoration {
    private final int mVerticalSpace;
    private final int mHorizontalSpace;
    private final boolean mSpaceOnTop;
    private final boolean mSpaceOnLeft;

    public FlexItemDecoration(int verticalSpace, int horizontalSpace, boolean spaceOnTop, boolean spaceOnLeft) {
        mVerticalSpace = verticalSpace;
        mHorizontalSpace = horizontalSpace;
        mSpaceOnTop = spaceOnTop;
        mSpaceOnLeft = spaceOnLeft;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mSpaceOnLeft ? mHorizontalSpace : 0, mSpaceOnTop ? mVerticalSpace : 0,
                mSpaceOnLeft ? 0 : mHorizontalSpace, mSpaceOnTop ? 0 : mVerticalSpace);
    }
}
