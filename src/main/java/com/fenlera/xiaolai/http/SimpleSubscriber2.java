/*
 * Drives a BaseView2 page from BaseSubscriber callbacks. Restart can show a progress dialog and
 * always shows the success view, and a response dismisses the dialog and shows the success view.
 * An error shows a no-network or page-fault view, with no error flag kept and no content hidden.
 */
package com.fenlera.xiaolai.http;

import android.content.Context;

import com.fenlera.xiaolai.mvp.BaseView2;

public abstract class SimpleSubscriber2 extends BaseSubscriber<String> {
    private boolean mShowProgress = false;
    private BaseView2 mBaseView;

    /**
     * With only a Context, mBaseView stays null, so every view call is a no-op.
     */
    public SimpleSubscriber2(Context context) {
        super(context);
    }

    public SimpleSubscriber2(BaseView2 baseView, boolean showProgress) {
        super(baseView.getContext());
        mBaseView = baseView;
        mShowProgress = showProgress;
    }

    protected SimpleSubscriber2(BaseView2 baseView) {
        this(baseView, true);
    }

    @Override
    public void onReStart() {
        if (mBaseView != null && mShowProgress) {
            mBaseView.showProgressDialog();
        }
        if (mBaseView != null) {
            mBaseView.showSuccessView();
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponseThrowable t) {
        // onCompleted shows the success view first, so the fault view chosen below is the one left
        // on screen.
        onCompleted();
        if (mBaseView != null) {
            // 1002: no network connection
            if (t.code == ExceptionHandle.NETWORK_ERROR) {
                mBaseView.showNoNetWork();
            } else {
                mBaseView.showPageFault();
            }
        }
    }


    @Override
    public void onCompleted() {
        if (mBaseView != null) {
            mBaseView.showSuccessView();
        }
    }

    @Override
    public void onResponse() {
        if (mBaseView != null) {
            if (mShowProgress) {
                mBaseView.disProgressDialog();
            }
            mBaseView.showSuccessView();
        }
    }
}
