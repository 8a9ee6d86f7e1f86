package com.fenlera.xiaolai.util;

import android.support.v4.app.Fragment;

/**
 * Tells a fragment when it becomes visible to the user: resumed, not hidden and, inside a pager,
 * the current page. onLazyEnter gets whether the fragment had been entered before.
 */
public class LazyLoadHelper {
    private final Fragment mFragment;
    private final ILazyLoadable mLazyLoadable;
    private boolean mEntered;
    private boolean mVisible;

    public LazyLoadHelper(Fragment fragment, ILazyLoadable lazyLoadable) {
        mFragment = fragment;
        mLazyLoadable = lazyLoadable;
    }

    public void onResume() {
        check();
    }

    public void onHiddenChanged(boolean hidden) {
        check();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        check();
    }

    private void check() {
        boolean visible = mFragment.isResumed() && !mFragment.isHidden() && mFragment.getUserVisibleHint();
        if (visible && !mVisible) {
            mLazyLoadable.onLazyEnter(mEntered);
            mEntered = true;
        }
        mVisible = visible;
    }

    public interface ILazyLoadable {
        boolean isLazyLoad();

        void onLazyEnter(boolean entered);
    }
}
