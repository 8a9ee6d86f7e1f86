/*
 * Base for providers that wrap a progress indicator of any type P for an activity. The constructor
 * stores the activity, builds the indicator through createProgress and then calls setupProgress,
 * so getProgress() and getActivity() are usable there. Both hooks run during the base constructor,
 * before subclass field initialisers.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.v4.app.FragmentActivity;

public abstract class BaseProgressProvider<P> implements IProgressProvider {
    private P mProgress;
    private FragmentActivity mActivity;

    public BaseProgressProvider(FragmentActivity activity) {
        mActivity = activity;
        mProgress = createProgress(activity);
        setupProgress();
    }

    public P getProgress() {
        return mProgress;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    protected abstract P createProgress(FragmentActivity activity);

    protected void setupProgress() {
    }

}
