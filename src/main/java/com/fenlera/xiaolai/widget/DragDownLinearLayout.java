/*
 * Layout that takes over a vertical gesture once it moves down past the touch slop and no visible
 * child under the finger can scroll up. From then on, onTouchEvent moves the whole layout by
 * translationY and reports the drag as a share of its height. On release it either tells the
 * listener the drag went far enough or animates back to 0. Interception and touch handling share
 * mDownY and mDragging.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout that follows a downward drag once nothing under the finger can scroll up. The
 * listener gets the dragged share of the height; released past a third of the height it hears
 * onDragOutOfDistance, otherwise the layout springs back. reset() puts it back in place.
 */
public class DragDownLinearLayout extends LinearLayout {
    /**
     * Least travel, in pixels, before a move counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * Raw screen Y of the press. Raw coordinates are used because the layout moves under the
     * finger, which would shift local ones.
     */
    private float mDownY;
    private boolean mDragging;
    private OnDragListener mOnDragListener;

    public DragDownLinearLayout(Context context) {
        this(context, null);
    }

    public DragDownLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        mOnDragListener = onDragListener;
    }

    public void reset() {
        mDragging = false;
        // Puts the layout back at once, without animation.
        setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts undecided.
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward travel beyond the slop counts, and only when no child at that
                // point can scroll up itself, so a scrolled list keeps the gesture.
                if (ev.getRawY() - mDownY > mTouchSlop && !canScrollUpAt(this, ev.getX(), ev.getY())) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the children, whose part of it ends
        // with a cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                // Claims the gesture when no child took the press, so later moves keep arriving
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0 so an upward drag never lifts the layout. The offset counts from
                // the press, slop included; at a height of 900 px, a 300 px drag reports 0.333.
                float dy = Math.max(0, ev.getRawY() - mDownY);
                setTranslationY(dy);
                if (mOnDragListener != null && getHeight() > 0) {
                    mOnDragListener.onDrag(dy / getHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // The threshold is a third of the height, 300 px for 900. Without a listener the
                // layout always springs back.
                if (getTranslationY() > getHeight() / 3f && mOnDragListener != null) {
                    mOnDragListener.onDragOutOfDistance();
                } else {
                    animate().translationY(0).start();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Walks down the hierarchy under the point. It checks the view itself, then its visible
     * children in reverse order, starting with the one drawn on top.
     */
    private static boolean canScrollUpAt(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // The point is moved into the child's coordinates, including its scroll, before
                // recursing.
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()
                        && canScrollUpAt(child, x - child.getLeft() + child.getScrollX(),
                        y - child.getTop() + child.getScrollY())) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnDragListener {
        void onDrag(float dragRatio);

        void onDragOutOfDistance();
    }
}
