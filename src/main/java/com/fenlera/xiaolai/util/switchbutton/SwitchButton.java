/*
 * Draws a checkable switch itself. onMeasure asks for a default of 50 by 30 dp. onDraw paints the
 * track in one of two colours chosen by isChecked() and puts the thumb at the matching end.
 * Toggling and the checked-change listener come from CompoundButton.
 */
package com.fenlera.xiaolai.util.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap toggles it (CompoundButton)
 * and the checked-change listener reports the new state.
 */
public class SwitchButton extends CompoundButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Pixels per dp, read once so that every size below scales with the screen.
     */
    private final float mDensity;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        // Clickable so that a tap reaches CompoundButton's performClick, which toggles the checked
        // state.
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 50x30 dp default only where the parent's spec allows it. At
        // density 2 it asks for 100x60 px, but an exact spec wins.
        setMeasuredDimension(resolveSize((int) (50 * mDensity), widthMeasureSpec),
                resolveSize((int) (30 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height, so the track's ends are full semicircles and the thumb fits the height.
        float radius = h / 2;
        mPaint.setColor(isChecked() ? Color.parseColor("#FE753D") : Color.parseColor("#E5E5E5"));
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The same paint drew the track, so its colour must be reset for the thumb.
        mPaint.setColor(Color.WHITE);
        // The thumb's centre sits one radius in from the right edge when checked and from the left
        // edge otherwise; at 100x60 px that is x = 70 or 30. Its radius is 2 dp smaller, leaving a
        // rim of track around it.
        float cx = isChecked() ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2 * mDensity, mPaint);
    }
}
