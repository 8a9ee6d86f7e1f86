// Stand-in for XPullToRefresh (com.hanter.xpulltorefresh.PullToRefreshLayout): hosts its content child; pulling down at the top or up at the end (or doPullRefreshing) calls the OnRefreshListener until complete* ends it. Like the library it is a RelativeLayout (screens cast its child's LayoutParams to RelativeLayout.LayoutParams).
package com.hanter.xpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class PullToRefreshLayout extends RelativeLayout {
    private OnRefreshListener mListener;
    private boolean mPullDownEnabled = true, mPullUpEnabled, mRefreshing;
    private float mDownY;
    private final int mTouchSlop;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setPullDownRefreshEnabled(boolean enabled) {
        mPullDownEnabled = enabled;
    }

    public void setPullUpRefreshEnabled(boolean enabled) {
        mPullUpEnabled = enabled;
    }

    public void doPullRefreshing(boolean pullDown, long delayMillis) {
        postDelayed(() -> refresh(pullDown), delayMillis);
    }

    public void completeRefresh() {
        mRefreshing = false;
        settle();
    }

    private void settle() {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(0);
        }
    }

    public void completePullDownRefresh() {
        completeRefresh();
    }

    public void completePullUpRefresh() {
        completeRefresh();
    }

    private void refresh(boolean pullDown) {
        if (mRefreshing || mListener == null || !(pullDown ? mPullDownEnabled : mPullUpEnabled)) {
            return;
        }
        mRefreshing = true;
        if (pullDown) {
            mListener.onPullDownToRefresh(this);
        } else {
            mListener.onPullUpToRefresh(this);
        }
    }

    private int pullDirection(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (mRefreshing || content == null) {
            return 0;
        }
        if (dy > mTouchSlop && mPullDownEnabled && !content.canScrollVertically(-1)) {
            return 1;
        }
        return dy < -mTouchSlop && mPullUpEnabled && !content.canScrollVertically(1) ? -1 : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - mDownY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection(dy) != 0) {
                    getChildAt(0).setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                int direction = pullDirection(dy);
                settle();
                if (direction != 0 && Math.abs(dy) > 4 * mTouchSlop) {
                    refresh(direction > 0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onPullDownToRefresh(PullToRefreshLayout refreshView);

        void onPullUpToRefresh(PullToRefreshLayout refreshView);
    }
}
