/*
 * Image span drawn vertically centred on the text of its line instead of resting on the baseline.
 * Only draw is overridden, so width and line metrics come from ImageSpan.
 */
package com.fenlera.xiaolai.widget.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * ImageSpan centred on the line's text instead of sitting on the baseline.
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterAlignImageSpan(Context context, int drawableId) {
        super(context, drawableId);
    }

    public CenterAlignImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline; (descent + ascent) / 2 is the text's midline relative to it. With y
        // 100, ascent -30, descent 10 and a 40px drawable, the midline is 90 and the image spans
        // 70 to 110.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        // The translate is undone by restore, so later spans on the canvas draw at their own
        // coordinates.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
