/*
 * Bridges BaseSubscriber callbacks to a BaseView page. A restart can show a progress dialog, and a
 * response dismisses it. An error switches the page to a no-network or page-fault view and hides
 * the content. Once onError has run, mError stays true for this instance, so later onResponse
 * calls skip completeLoading.
 */
package com.fenlera.xiaolai.http;

import android.content.Context;

import com.fenlera.xiaolai.mvp.BaseView;

public abstract class SimpleSubscriber<T> extends BaseSubscriber<String> {
    private boolean mShowProgress = false;
    private BaseView mBaseView;

    /**
     * With only a Context, mBaseView stays null, so every view call below is skipped.
     */
    public SimpleSubscriber(Context context) {
        super(context);
    }

    public SimpleSubscriber(BaseView baseView, boolean showProgress) {
        super(baseView.getContext());
        mBaseView = baseView;
        mShowProgress = showProgress;
    }

    /**
     * Shows the progress dialog by default.
     */
    protected SimpleSubscriber(BaseView baseView) {
        this(baseView, true);
    }

    @Override
    public void onReStart() {
        if (mBaseView != null && mShowProgress) {
            mBaseView.showProgressDialog();
        }
    }

    private boolean mError = false;

    @Override
    public void onError(ExceptionHandle.ResponseThrowable t) {
        mError = true;
        onCompleted();
        if (mBaseView != null) {
            mBaseView.completeLoading();
            // 1002: no network connection
            if (t.code == ExceptionHandle.NETWORK_ERROR) {
                mBaseView.showNoNetWork();
            } else {
                mBaseView.showPageFault();
            }
            mBaseView.hideContentView();
        }
    }

    @Override
    public void onResponse() {
        if (mBaseView != null) {
            if (mShowProgress) {
                mBaseView.disProgressDialog();
            }
            if (!mError) {
                mBaseView.completeLoading();
            }
        }
    }

    @Override
    public void onCompleted() {
    }
}
