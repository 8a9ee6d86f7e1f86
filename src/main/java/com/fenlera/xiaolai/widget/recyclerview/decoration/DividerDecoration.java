/*
 * Decides for each adapter position whether a divider follows the item. getItemOffsets reserves
 * that many pixels after the item, and onDraw paints the divider drawable into that space. Both
 * passes use hasDivider, so the reserved gap and the painted divider match. Thickness starts from
 * the drawable's intrinsic size and is replaced by setHeight or setWidth, which both write
 * mHeight.
 */
package com.fenlera.xiaolai.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;

/**
 * Divider below each row of a vertical list (or right of each item of a horizontal one), drawn
 * from a colour or drawable resource. For a BaseQuickAdapter, header and footer rows follow
 * setHeaderDividersEnabled / setFooterDividersEnabled; the footer flag also covers the gap after
 * the last data row.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mOrientation;
    private final Drawable mDivider;
    private int mHeight;
    private boolean mHeaderDividersEnabled = true;
    private boolean mFooterDividersEnabled = true;

    public DividerDecoration(Context context, int orientation) {
        this(context, orientation, R.color.common_divider_color);
    }

    public DividerDecoration(Context context, int orientation, @DrawableRes int resId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, resId);
        int intrinsic = orientation == VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // A colour resource gives a drawable with no intrinsic size (-1), so thickness falls back
        // to 1 pixel.
        mHeight = intrinsic > 0 ? intrinsic : 1;
    }

    public static DividerDecoration getCommonDivider(Context context) {
        DividerDecoration divider = new DividerDecoration(context, VERTICAL, R.color.common_divider_color);
        divider.setHeight(context.getResources().getDimensionPixelSize(R.dimen.common_divider_height));
        return divider;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * Thickness of the divider of a horizontal list.
     */
    public void setWidth(int width) {
        mHeight = width;
    }

    public void setHeaderDividersEnabled(boolean enabled) {
        mHeaderDividersEnabled = enabled;
    }

    public void setFooterDividersEnabled(boolean enabled) {
        mFooterDividersEnabled = enabled;
    }

    /**
     * Take a BaseQuickAdapter with 1 header and 3 data rows: headers is 1 and lastData is 3.
     * Position 0 follows the header flag, positions 1 and 2 get a divider, and position 3 plus any
     * footer after it follow the footer flag. For a plain adapter of 5 items, positions 0 to 3 get
     * one and position 4 follows the footer flag.
     */
    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // NO_POSITION (-1), returned for a view with no adapter position, gets no divider.
        if (position < 0 || adapter == null) {
            return false;
        }
        int headers = 0;
        int lastData = adapter.getItemCount() - 1;
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;
            headers = quickAdapter.getHeaderLayoutCount();
            lastData = headers + quickAdapter.getData().size() - 1;
        }
        if (position < headers) {
            return mHeaderDividersEnabled;
        }
        return position < lastData || mFooterDividersEnabled;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, parent.getChildAdapterPosition(view))) {
            // The gap goes on the bottom for vertical lists and on the right for horizontal ones,
            // matching where onDraw paints.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // Margins and translation are added so the divider sits in the gap left by
                // getItemOffsets and follows the item while it animates.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // Spans the list's inner width, between its left and right padding.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeight);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + mHeight, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
