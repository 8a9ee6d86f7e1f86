/*
 * Vertical index bar that draws a list of strings in rows of equal height, the selected row in
 * red, and maps touches to rows. Touch down and moves pick the row under the finger and go through
 * setSelected with notify, which calls onTouchDown; up or cancel calls onTouchUp. The selection is
 * an index into mItems, so clear resets it and addItems appends without moving it.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 竖直的字母索引条：按下或滑过某一项时回调该项，抬起时回调 onTouchUp。
 */
public class SlideBar extends View {

    private final List<String> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into mItems, -1 when nothing is selected.
     */
    private int mSelected = -1;
    private OnBarTouchListener mListener;

    public interface OnBarTouchListener {
        void onTouchDown(int location, String item);

        void onTouchUp();
    }

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void clear() {
        mItems.clear();
        mSelected = -1;
        invalidate();
    }

    public void addItems(String[] items) {
        mItems.addAll(Arrays.asList(items));
        invalidate();
    }

    public void setSelected(String item, boolean notify) {
        // indexOf finds the first match, so with duplicate items the first one is selected. An
        // unknown item clears the selection and notifies no one.
        mSelected = mItems.indexOf(item);
        if (notify && mListener != null && mSelected != -1) {
            mListener.onTouchDown(mSelected, item);
        }
        invalidate();
    }

    public void setOnBarTouchListener(OnBarTouchListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        // Rows split the height evenly. Each text is centred in its row by shifting the baseline
        // by half of ascent plus descent.
        float itemHeight = (float) getHeight() / mItems.size();
        for (int i = 0; i < mItems.size(); i++) {
            mPaint.setColor(i == mSelected ? Color.RED : Color.DKGRAY);
            canvas.drawText(mItems.get(i), getWidth() / 2f, itemHeight * i + itemHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are not consumed.
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps y to a row: with 26 items on a 520-pixel bar, y=130 gives 130*26/520=6.5,
                // truncated to 6. The clamp keeps touches above or below the bar on the first or
                // last row.
                int index = Math.max(0, Math.min(mItems.size() - 1, (int) (event.getY() * mItems.size() / getHeight())));
                // Moves within the same row do not notify again, but each down notifies, even for
                // the row that is already selected.
                if (index != mSelected || event.getAction() == MotionEvent.ACTION_DOWN) {
                    setSelected(mItems.get(index), true);
                }
                // Consuming the down event keeps the move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onTouchUp();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
