// Stand-in for XPullToRefresh (com.hanter.xpulltorefresh.PullToRefreshLayout): hosts its content child; pulling down at the top or up at the end (or doPullRefreshing) calls the OnRefreshListener until complete* ends it. Like the library it is a RelativeLayout (screens cast its child's LayoutParams to RelativeLayout.LayoutParams).
package com.hanter.xpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.internal.PullGesture;

public class PullToRefreshLayout extends RelativeLayout {
    private OnRefreshListener mListener;
    private boolean mPullDownEnabled = true, mPullUpEnabled, mRefreshing;
    private final PullGesture mGesture = new PullGesture(this, new PullGesture.Host() {
        @Override
        public boolean canPull(boolean down) {
            return !mRefreshing && (down ? mPullDownEnabled : mPullUpEnabled);
        }

        @Override
        public void pulled(boolean down) {
            refresh(down);
        }
    });

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        mGesture.settle();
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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mGesture.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mGesture.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onPullDownToRefresh(PullToRefreshLayout refreshView);

        void onPullUpToRefresh(PullToRefreshLayout refreshView);
    }
}
