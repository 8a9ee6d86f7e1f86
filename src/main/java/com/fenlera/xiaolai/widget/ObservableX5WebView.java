/*
 * Passes the scrolling of an X5 WebView on to ObservableScrollViewCallbacks. Touch dispatch marks
 * where a drag starts and ends and reports the down and up/cancel events. A view-tree scroll
 * listener on the inner view compares its scrollY with the last value it saw and reports each
 * change, together with the current first-scroll and dragging flags. Neither path reports anything
 * until setScrollViewCallbacks is given a non-null object.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView that reports its page scroll to ObservableScrollViewCallbacks, like the library's
 * ObservableWebView.
 */
public class ObservableX5WebView extends WebView {

    private ObservableScrollViewCallbacks mCallbacks;
    private int mPrevScrollY;
    /**
     * Set on ACTION_DOWN and cleared after the first scroll report, so only the first change in a
     * gesture carries true.
     */
    private boolean mFirstScroll;
    private boolean mDragging;

    public ObservableX5WebView(Context context) {
        this(context, null);
    }

    public ObservableX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scroll is read from getView(), not from this view. The listener fires for any scroll in
        // the view tree, so a scrollY equal to the last one is filtered out.
        getView().getViewTreeObserver().addOnScrollChangedListener(() -> {
            int scrollY = getView().getScrollY();
            if (mCallbacks != null && scrollY != mPrevScrollY) {
                mCallbacks.onScrollChanged(scrollY, mFirstScroll, mDragging);
                mFirstScroll = false;
            }
            // Recorded even without callbacks, so the next comparison is made against the current
            // position.
            mPrevScrollY = scrollY;
        });
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch sets firstScroll again and marks dragging for the scroll
                    // listener.
                    mFirstScroll = mDragging = true;
                    mCallbacks.onDownMotionEvent();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDragging = false;
                    // Always reports STOP; no fling or scroll direction is worked out.
                    mCallbacks.onUpOrCancelMotionEvent(ScrollState.STOP);
                    break;
            }
        }
        // The event is always passed on; the callbacks only observe it.
        return super.dispatchTouchEvent(ev);
    }
}
