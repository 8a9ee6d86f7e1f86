/*
 * Clickable image span that reserves a blank of mMarginLeft px (0 until set) before the image. The
 * extra width is reported to the layout and the drawing is shifted by the same amount.
 */
package com.fenlera.xiaolai.widget.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

/**
 * Centred image span with blank space on its left (px, 0 by default).
 */
public abstract class ImageMarginSpan extends ClickableImageSpan {
    private int mMarginLeft;

    public ImageMarginSpan(Context context, int image) {
        super(context, image);
    }

    public ImageMarginSpan(Context context, Bitmap bitmap) {
        super(bitmap);
    }

    public void setMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The layout advances by margin plus image width: with margin 8 and a 20px image, the span
        // takes 28px.
        return mMarginLeft + super.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        // Shifting x by the margin leaves the reserved blank to the left of the image.
        super.draw(canvas, text, start, end, x + mMarginLeft, top, y, bottom, paint);
    }
}
