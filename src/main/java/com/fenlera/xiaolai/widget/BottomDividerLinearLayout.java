/*
 * Horizontal LinearLayout that paints a thin divider line along its bottom edge. The line's color
 * comes from the shared divider resource, and its thickness and insets come from layout
 * attributes; a vertical layout draws nothing.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ResUtils;

public class BottomDividerLinearLayout extends LinearLayout {

    /**
     * Defaults to 1dp; a value at attribute index 0 overrides it in init.
     */
    private float mDividerSize = ResUtils.getDimens(R.dimen.dp_1);;
    private Paint mPaint;
    private float mStartOffset;
    private float mEndOffset;

    public BottomDividerLinearLayout(Context context) {
        this(context, null);
    }

    public BottomDividerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomDividerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ResUtils.getColor(R.color.common_divider_color));
        mPaint.setStrokeWidth(mDividerSize);
        // ViewGroups skip onDraw unless this flag is cleared. The orientation read here was
        // already set by the LinearLayout constructor, so a later setOrientation call does not
        // change whether drawing happens.
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            setWillNotDraw(false);
        }

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomDividerLinearLayout);
            // Index 0 is the divider thickness, 1 the start inset and 2 the end inset, by position
            // in the BottomDividerLinearLayout styleable; missing insets stay 0.
            mStartOffset = typedArray.getDimension(1, 0);
            mEndOffset = typedArray.getDimension(2, 0);
            mDividerSize = typedArray.getDimension(0, mDividerSize);
            mPaint.setStrokeWidth(mDividerSize);
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            // The stroke is centered mDividerSize above the bottom: with height 100 and thickness
            // 2 it is drawn at y 98, and it ends 2 plus the end inset short of the right edge.
            canvas.drawLine(mStartOffset, getMeasuredHeight() - mDividerSize, getMeasuredWidth() - mDividerSize - mEndOffset, getMeasuredHeight() - mDividerSize, mPaint);
        }
    }
}
