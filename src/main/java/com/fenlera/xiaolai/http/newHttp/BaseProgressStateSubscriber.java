/*
 * Ties a request to a BaseStateView. Progress is shown when the subscription starts and hidden
 * when BaseSubscriber2 reports a response or an error. Before a response is handled, the view is
 * reset to normal. After the base toast, a network error shows no-connection and any other failure
 * goes to the subclass's onFail.
 */
package com.fenlera.xiaolai.http.newHttp;

import com.fenlera.xiaolai.bean.BaseResponse2;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public abstract class BaseProgressStateSubscriber<T> extends BaseSubscriber2<T> {

    private BaseStateView mBaseStateView;

    public BaseProgressStateSubscriber(BaseStateView baseStateView) {
        this.mBaseStateView = baseStateView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mBaseStateView.showProgress();
    }

    @Override
    public void onResponse() {
        super.onResponse();
        mBaseStateView.hideProgress();
    }

    @Override
    protected void onFailed(ExceptionHandle.ResponseThrowable e) {
        super.onFailed(e);
        // 1002: no network connection
        if (e.code == ExceptionHandle.NETWORK_ERROR) {
            mBaseStateView.toNoConnection();
        } else {
            onFail();
        }
    }

    @Override
    public void onNext(BaseResponse2<T> response) {
        // Runs before super.onNext, so a failure found while handling the response can still move
        // the view away from normal.
        mBaseStateView.toNormal();
        super.onNext(response);
    }

    /**
     * error, server error
     */
    protected abstract void onFail();

}
