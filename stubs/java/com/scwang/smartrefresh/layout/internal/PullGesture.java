// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.internal): the pull gesture of the refresh layout, which the XPullToRefresh stand-in shares: a pull down at the top or up at the end of the layout's content child, longer than four touch slops, starts a refresh.
package com.scwang.smartrefresh.layout.internal;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class PullGesture {
    public interface Host {
        /** Whether a pull down (true) or up (false) may start now. */
        boolean canPull(boolean down);

        void pulled(boolean down);
    }

    private final ViewGroup mLayout;
    private final Host mHost;
    private final int mTouchSlop;
    private float mDownY;

    public PullGesture(ViewGroup layout, Host host) {
        mLayout = layout;
        mHost = host;
        mTouchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
    }

    public void settle() {
        if (mLayout.getChildCount() > 0) {
            mLayout.getChildAt(0).setTranslationY(0);
        }
    }

    private int pullDirection(float dy) {
        View content = mLayout.getChildCount() > 0 ? mLayout.getChildAt(0) : null;
        if (content == null) {
            return 0;
        }
        if (dy > mTouchSlop && mHost.canPull(true) && !content.canScrollVertically(-1)) {
            return 1;
        }
        return dy < -mTouchSlop && mHost.canPull(false) && !content.canScrollVertically(1) ? -1 : 0;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - mDownY) != 0;
    }

    /** False for the events the layout leaves to its own view handling. */
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection(dy) != 0) {
                    mLayout.getChildAt(0).setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                int direction = pullDirection(dy);
                settle();
                if (direction != 0 && Math.abs(dy) > 4 * mTouchSlop) {
                    mHost.pulled(direction > 0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return false;
    }
}
