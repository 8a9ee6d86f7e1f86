/*
 * Flow layout of text labels. setLabels rebuilds one TextView per item. onMeasure and onLayout run
 * the same line-breaking walk, so a row wraps when the next label would pass the right edge. A tap
 * on a label selects it alone and reports it.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 标签流式布局：每个数据一个 TextView，放不下时换行；单选，点击的标签被选中并回调。
 */
public class LabelsView extends ViewGroup {

    /**
     * 10 dp in pixels, used as the horizontal gap, the row gap and each label's side padding; half
     * of it is the label's top and bottom padding.
     */
    private final int mSpace;
    private OnLabelClickListener mLabelClickListener;

    /**
     * Supplies each label's text and may also style the label it is given.
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old labels and their click handlers are dropped before the new list is added.
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final TextView label = new TextView(getContext());
            final T data = labels.get(i);
            final int position = i;
            label.setGravity(Gravity.CENTER);
            label.setPadding(mSpace, mSpace / 2, mSpace, mSpace / 2);
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(v -> {
                // Only the tapped label stays selected; the listener then gets the label, its item
                // and its index.
                setSelects(position);
                if (mLabelClickListener != null) {
                    mLabelClickListener.onLabelClick(label, data, position);
                }
            });
            addView(label);
        }
    }

    /**
     * Selects each child whose index is among the positions and clears all others. With no
     * positions given, every label is cleared; positions out of range match nothing.
     */
    public void setSelects(int... positions) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = false;
            for (int p : positions) {
                selected |= p == i;
            }
            getChildAt(i).setSelected(selected);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for labels between the left and right padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A label moves to a new row only if the row already holds one and the label would
            // overrun; with an unspecified width, all labels stay on one row. Example: room 300,
            // gap 20, labels 120 wide. The first two end at 260; the third would end at 400, so it
            // wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpace;
            // Subtracts the trailing gap, so width is the real extent of the widest row.
            width = Math.max(width, x - mSpace);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the rows above plus the tallest label of the last row.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in the view's own coordinates. It gives the same room onMeasure used when
        // the measured width matches.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Same wrap rule as onMeasure, so labels land where they were measured.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
