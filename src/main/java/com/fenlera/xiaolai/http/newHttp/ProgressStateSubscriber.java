/*
 * Completes BaseProgressStateSubscriber by showing the view's error state for each non-network
 * failure, after progress is hidden and the error toasted.
 */
package com.fenlera.xiaolai.http.newHttp;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public abstract class ProgressStateSubscriber<T> extends BaseProgressStateSubscriber<T> {

    private BaseStateView mBaseStateView;

    public ProgressStateSubscriber(BaseStateView baseStateView) {
        super(baseStateView);
        this.mBaseStateView = baseStateView;
    }

    @Override
    protected void onFail() {
        mBaseStateView.toError();
    }


}
