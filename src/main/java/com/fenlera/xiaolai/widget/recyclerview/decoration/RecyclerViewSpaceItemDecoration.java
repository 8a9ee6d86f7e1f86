/*
 * Top gap between list rows, set through Builder. Every row except adapter position 0 gets
 * mMarginVertical above it, so n rows get n - 1 gaps and nothing is added above the first or below
 * the last.
 */
package com.fenlera.xiaolai.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical margin (px) between the rows of a list, built with Builder.
 */
public class RecyclerViewSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mMarginVertical;

    private RecyclerViewSpaceItemDecoration(int marginVertical) {
        mMarginVertical = marginVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A detached view's position -1 is not above 0, so it gets no gap either.
        outRect.set(0, parent.getChildAdapterPosition(view) > 0 ? mMarginVertical : 0, 0, 0);
    }

    public static class Builder {
        /**
         * Defaults to 0 when marginVertical is never called.
         */
        private int mMarginVertical;

        public Builder(Context context) {
        }

        public Builder marginVertical(int marginVertical) {
            mMarginVertical = marginVertical;
            return this;
        }

        public RecyclerViewSpaceItemDecoration create() {
            return new RecyclerViewSpaceItemDecoration(mMarginVertical);
        }
    }
}
