/*
 * Reserves mHeight pixels after each qualifying item and paints the drawable there: below the item
 * in a vertical list, to its right in a horizontal one. hasDivider decides for both passes, using
 * the adapter position and mIncludeEdge. Thickness comes from the drawable's intrinsic size unless
 * setHeight replaces it, and getDividerHeight reports it.
 */
package com.fenlera.xiaolai.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlera.xiaolai.R;

/**
 * Divider after each item, drawn from a drawable or colour resource. With setIncludeEdge(false)
 * it goes only between items, never after the last one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    protected int mOrientation;
    private final Drawable mDivider;
    private int mHeight;
    private boolean mIncludeEdge = true;

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, R.color.common_divider_color);
    }

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        // Resolves the resource and hands off to the Drawable constructor.
        this(context, orientation, ContextCompat.getDrawable(context, drawableId));
    }

    public DividerItemDecoration(Context context, int orientation, Drawable drawable) {
        mOrientation = orientation;
        mDivider = drawable;
        int intrinsic = orientation == RecyclerView.VERTICAL ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
        // Colour drawables report -1 as their intrinsic size, so they fall back to a 1-pixel
        // divider.
        mHeight = intrinsic > 0 ? intrinsic : 1;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public int getDividerHeight() {
        return mHeight;
    }

    public void setIncludeEdge(boolean includeEdge) {
        mIncludeEdge = includeEdge;
    }

    private boolean hasDivider(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With 4 items and includeEdge off, positions 0 to 2 qualify and 3 does not; with it on,
        // all 4 qualify. NO_POSITION (-1) never qualifies.
        return position >= 0 && adapter != null && (mIncludeEdge || position < adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            if (mOrientation == RecyclerView.VERTICAL) {
                // Item margins are not added here, so the divider starts at the item's bottom edge
                // plus any animation offset.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeight);
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + mHeight, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
