/*
 * Maps BaseSubscriber2 results onto a Stateful view without any progress display. Each response
 * switches it to normal, a network error to no-connection, and any other failure to the subclass's
 * onFail after the toast.
 */
package com.fenlera.xiaolai.http.newHttp;

import com.fenlera.xiaolai.bean.BaseResponse2;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.widget.contentlayout.Stateful;

public abstract class BaseStateSubscriber<T> extends BaseSubscriber2<T> {

    private Stateful mStateful;

    public BaseStateSubscriber(Stateful stateful) {
        this.mStateful = stateful;
    }


    @Override
    protected void onFailed(ExceptionHandle.ResponseThrowable e) {
        super.onFailed(e);
        // 1002: no network connection
        if (e.code == ExceptionHandle.NETWORK_ERROR) {
            mStateful.toNoConnection();
        } else {
            onFail();
        }
    }

    @Override
    public void onNext(BaseResponse2<T> response) {
        // Set before handling, so a non-200 or empty-data response that reaches onFail can
        // override it.
        mStateful.toNormal();
        super.onNext(response);
    }

    /**
     * error, server error
     */
    protected abstract void onFail();

}
