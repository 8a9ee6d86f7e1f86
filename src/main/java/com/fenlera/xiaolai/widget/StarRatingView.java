/*
 * Star rating view that keeps the rate in half-star units and draws five star glyphs from it. When
 * a touch is released, its x position becomes a rate from 1 to 10, which is stored through setRate
 * and reported to the listener. onDraw splits the width into five cells and colours each star
 * full, half or empty from the rate.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars rated in half steps: the rate runs from 1 to 10, a touch sets it from the touched
 * position and reports it to the listener.
 */
public class StarRatingView extends View {
    private static final int STARS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In half-star units. setRate stores any value as given; only touches keep it within 1 to 10.
     */
    private int mRate;
    private OnRateChangeListener mOnRateChangeListener;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRate(int rate) {
        mRate = rate;
        invalidate();
    }

    public void setOnRateChangeListener(OnRateChangeListener listener) {
        mOnRateChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Rounds up to the half star under the finger: on a 500-pixel view, x=130 gives
            // 130*10/500=2.6, ceil 3, so one and a half stars. x=0 is lifted to 1.
            int rate = Math.max(1, Math.min(STARS * 2, (int) Math.ceil(event.getX() * STARS * 2 / getWidth())));
            setRate(rate);
            if (mOnRateChangeListener != null) {
                mOnRateChangeListener.onRateChange(rate);
            }
        }
        // Returns true for every event so that the up event is delivered after the down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        mPaint.setTextSize(Math.min(cell, getHeight()));
        // Baseline that centres the glyph vertically in the view.
        float y = (getHeight() - mPaint.ascent() - mPaint.descent()) / 2;
        for (int i = 0; i < STARS; i++) {
            // Half-star units left for star i: 2 or more draws it full, exactly 1 draws it in the
            // lighter colour, and less draws it grey. A rate of 3 gives star 0 full, star 1 light
            // and the rest grey.
            int filled = mRate - i * 2;
            mPaint.setColor(filled >= 2 ? Color.parseColor("#FFB400") : filled == 1 ? Color.parseColor("#FFD980") : Color.LTGRAY);
            canvas.drawText("\u2605", cell * i + cell / 2, y, mPaint);
        }
    }

    public interface OnRateChangeListener {
        void onRateChange(int newStar);
    }
}
