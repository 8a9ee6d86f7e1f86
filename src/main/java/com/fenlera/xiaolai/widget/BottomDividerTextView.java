/*
 * TextView that draws its text normally and then a divider line across its bottom, colored from
 * the shared divider resource, with thickness and horizontal insets taken from layout attributes.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.ResUtils;

public class BottomDividerTextView extends AppCompatTextView {

    private float mDividerSize;
    private Paint mPaint;
    private float mStartOffset;
    private float mEndOffset;

    public BottomDividerTextView(Context context) {
        this(context, null);
    }

    public BottomDividerTextView(Context context, @Nullable AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's normal TextView styling when inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BottomDividerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before init so that 0.5dp becomes both the initial paint width and the fallback when
        // the size attribute is absent.
        mDividerSize = DisplayUtils.dp2px(0.5f);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ResUtils.getColor(R.color.common_divider_color));
        mPaint.setStrokeWidth(mDividerSize);

        if (attrs != null) {
            // Index 0 is the thickness, 1 the start inset and 2 the end inset; missing insets stay
            // 0.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BottomDividerTextView);
            mStartOffset = typedArray.getDimension(1, 0);
            mEndOffset = typedArray.getDimension(2, 0);
            mDividerSize = typedArray.getDimension(0, mDividerSize);
            mPaint.setStrokeWidth(mDividerSize);
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn after super.onDraw so it lies over any text or background near the bottom; y is
        // height minus thickness, and the line ends thickness plus end inset short of the right
        // edge.
        canvas.drawLine(mStartOffset, getMeasuredHeight() - mDividerSize, getMeasuredWidth() - mDividerSize - mEndOffset, getMeasuredHeight() - mDividerSize, mPaint);
    }
}
