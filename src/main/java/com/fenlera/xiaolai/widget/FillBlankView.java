/*
 * Numeric password field that draws its own look instead of the text. onMeasure sizes it for six
 * square boxes plus padding. onDraw splits the content width into six boxes and puts a dot in as
 * many boxes as there are characters.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Password field drawn as six boxes in a row; each entered digit shows as a dot in its box.
 */
public class FillBlankView extends AppCompatEditText {
    private static final int BLANK_COUNT = 6;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;

    public FillBlankView(Context context) {
        this(context, null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FillBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Shows a digits keyboard with hidden input. The cursor is hidden because the text itself
        // is never shown.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        // Box border 1 dp thick.
        mBoxPaint.setStrokeWidth(mDensity);
        mBoxPaint.setColor(Color.parseColor("#D8D8D8"));
        mDotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int box = (int) (44 * mDensity);
        // Boxes are 44 dp. At density 2 the default is 88 px high and 528 px wide plus padding,
        // unless the parent's spec says otherwise.
        int width = resolveSize(box * BLANK_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(box + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Boxes share whatever width the view actually got, so they stop being square if the width
        // or height is forced.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) BLANK_COUNT;
        float boxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int length = getText() == null ? 0 : getText().length();
        // Each box is inset by half the stroke so its border lies within its own cell.
        float half = mBoxPaint.getStrokeWidth() / 2;
        for (int i = 0; i < BLANK_COUNT; i++) {
            mRect.set(left + i * boxWidth + half, top + half, left + (i + 1) * boxWidth - half, top + boxHeight - half);
            canvas.drawRect(mRect, mBoxPaint);
            // Only the first length boxes get a dot; characters past the sixth add none.
            // super.onDraw is never called, so the text itself is not drawn.
            if (i < length) {
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), 5 * mDensity, mDotPaint);
            }
        }
    }
}
