/*
 * Section titles drawn in the list's own layer. The map's values mark the adapter positions that
 * get a title. getItemOffsets reserves a band of mHeaderHeight above each such row, and onDraw
 * paints the background and the key's text into that band, so the title scrolls with its row. Both
 * passes find the title through the same linear lookup in titleAt.
 */
package com.fenlera.xiaolai.widget.recyclerview.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * Draws a section title above the rows whose adapter positions are values of the map; the key
 * is the title text, e.g. {"A": 1, "B": 5} puts "A" above row 1 and "B" above row 5.
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Looked up by value on every offset and draw call, so each title costs one scan of the map.
     */
    private final Map<String, Integer> mHeaders;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint();
    private final int mHeaderHeight;
    private int mTextXOffset;

    public HeaderDecoration(Map<String, Integer> headers) {
        mHeaders = headers;
        // Density comes from the system resources, not from a view's context, so the band is 30dp
        // and the text 14dp on the default display.
        float density = Resources.getSystem().getDisplayMetrics().density;
        mHeaderHeight = (int) (30 * density);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setColor(Color.BLACK);
        mBackgroundPaint.setColor(Color.WHITE);
    }

    /**
     * Horizontal inset of the title text from the list's left padding, in px; it is 0 until set.
     */
    public void setHeaderTextXOffset(int offset) {
        mTextXOffset = offset;
    }

    public void setHeaderBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
    }

    public void setHeaderTextColor(int color) {
        mTextPaint.setColor(color);
    }

    private String titleAt(int position) {
        for (Map.Entry<String, Integer> entry : mHeaders.entrySet()) {
            // The Integer value is unboxed and compared as an int. When two keys share a position,
            // the first one met in the map's iteration order wins.
            if (entry.getValue() == position) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only rows with a title get the top gap. A detached view reports position -1, which gets
        // no gap unless -1 is a value in the map.
        outRect.set(0, titleAt(parent.getChildAdapterPosition(view)) != null ? mHeaderHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleAt(parent.getChildAdapterPosition(child));
            if (title == null) {
                continue;
            }
            // The band sits in the gap reserved above the child, so it ends at the child's top
            // edge.
            int bottom = child.getTop();
            int top = bottom - mHeaderHeight;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, mBackgroundPaint);
            // Centres the text vertically in the band; fm.top is negative. With height 90, fm.top
            // -40 and fm.bottom 10, the baseline is top + (90 - 10 + 40) / 2 = top + 60.
            float baseline = top + (mHeaderHeight - fm.bottom - fm.top) / 2;
            c.drawText(title, parent.getPaddingLeft() + mTextXOffset, baseline, mTextPaint);
        }
    }
}
