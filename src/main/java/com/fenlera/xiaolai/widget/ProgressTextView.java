/*
 * Replaces a TextView's normal drawing with a spinning arc while progress is shown.
 * setShowProgress stores a flag and invalidates. onDraw then either draws the text as usual or
 * draws a 270-degree arc centred in the view, moves the start angle on and asks for the next
 * frame. The animation therefore keeps running only while the flag is set.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that, while setShowProgress(true), hides its text and draws a turning arc in the
 * progress colour instead, e.g. on a follow button waiting for the server.
 */
public class ProgressTextView extends AppCompatTextView {
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private boolean mShowProgress;
    private float mStartAngle;

    public ProgressTextView(Context context) {
        this(context, null);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        // A 2dp stroke converted to pixels.
        mProgressPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // Defaults to the text colour read at construction; a later change of text colour does not
        // reach this paint, only setProgressColor does.
        mProgressPaint.setColor(getCurrentTextColor());
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    public void setShowProgress(boolean showProgress) {
        mShowProgress = showProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mShowProgress) {
            super.onDraw(canvas);
            return;
        }
        // The radius is a quarter of the smaller side, so the arc spans half of it: a 200x80 view
        // gives radius 20 and an arc 40 pixels across.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        mArcRect.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius,
                getHeight() / 2f + radius);
        canvas.drawArc(mArcRect, mStartAngle, 270, false, mProgressPaint);
        // Turns 10 degrees per frame, wrapped into 0 to 359.
        mStartAngle = (mStartAngle + 10) % 360;
        // Once the flag is cleared onDraw takes the early return, stops posting frames and the
        // spin ends.
        postInvalidateOnAnimation();
    }
}
