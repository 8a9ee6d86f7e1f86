// Stand-in for Android-PickerView's wheel (here com.bigkoo.pickerview.lib.PickerView): draws its adapter's items around the selected one; dragging or tapping moves the selection and reports it to the OnItemSelectedListener.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.WheelAdapter;

public class PickerView extends View {
    public enum DividerType { FILL, WRAP }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE = 7;
    private final Paint mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG), mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            mDividerPaint = new Paint();
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrent, mGravity = Gravity.CENTER;
    private boolean mCyclic = true, mCenterLabel = true;
    private String mLabel;
    private DividerType mDividerType = DividerType.FILL;
    private float mOffset, mLastY, mDownY;
    private final int mTouchSlop;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mOutPaint.setColor(0xffa8a8a8);
        mCenterPaint.setColor(0xff2a2a2a);
        mDividerPaint.setColor(0xffd5d5d5);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void notifyDataSetChanged() {
        setCurrentItem(mCurrent);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        int count = count();
        mCurrent = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /**
     * The flag is ignored in this stub, whereas the library's wheel stores it and uses it when
     * drawing item text and labels.
     */
    public void setIsOptions(boolean options) {
    }

    public void setTextSize(float size) {
        float px = getResources().getDisplayMetrics().density * size;
        mOutPaint.setTextSize(px);
        mCenterPaint.setTextSize(px);
        requestLayout();
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
    }

    public void setTextColorOut(int color) {
        mOutPaint.setColor(color);
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
    }

    public void setDividerType(DividerType type) {
        mDividerType = type;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        return mCenterPaint.getTextSize() * 1.8f;
    }

    private String text(int index) {
        Object item = mAdapter.getItem(index);
        String text = item instanceof Integer ? String.format("%02d", item) : String.valueOf(item);
        return mLabel != null && !mCenterLabel ? text + mLabel : text;
    }

    private int wrap(int index) {
        int count = count();
        return mCyclic ? ((index % count) + count) % count : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float h = itemHeight(), centerY = getHeight() / 2f;
        // Both divider lines always run across the whole width, so DividerType.WRAP changes
        // nothing here; in the library, WRAP shortens them to fit around the centered text.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mDividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mDividerPaint);
        if (count == 0) {
            return;
        }
        int shift = (int) (mOffset / h);
        float rest = mOffset - shift * h;
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int index = wrap(mCurrent - shift + i);
            if (index < 0 || index >= count) {
                continue;
            }
            // Rows are drawn flat and evenly spaced, unlike the library's wheel, which bends them
            // onto a drum and shrinks them toward the edges.
            float y = centerY + i * h + rest;
            Paint paint = Math.abs(y - centerY) < h / 2 ? mCenterPaint : mOutPaint;
            String text = text(index);
            float width = paint.measureText(text);
            float x = mGravity == Gravity.LEFT ? 0 : mGravity == Gravity.RIGHT ? getWidth() - width : (getWidth() - width) / 2;
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint);
            if (paint == mCenterPaint && mLabel != null && mCenterLabel) {
                canvas.drawText(mLabel, x + width + 8, y - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                if (!mCyclic) {
                    mOffset = Math.max(-(count - 1 - mCurrent) * itemHeight(), Math.min(mOffset, mCurrent * itemHeight()));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger jumps straight to the nearest row, with none of the fling or
                // settle animation of the library's wheel.
                int steps = Math.abs(event.getY() - mDownY) < mTouchSlop
                        ? -Math.round((event.getY() - getHeight() / 2f) / itemHeight()) : Math.round(mOffset / itemHeight());
                if (count > 0) {
                    setCurrentItem(wrap(mCurrent - steps));
                    if (mListener != null) {
                        mListener.onItemSelected(mCurrent);
                    }
                }
                mOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
