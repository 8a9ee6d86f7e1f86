/*
 * Completes BaseStateSubscriber by switching the Stateful to its error view for non-network
 * failures. onNext sets the normal state, which the parent's onNext sets again before handling the
 * response.
 */
package com.fenlera.xiaolai.http.newHttp;

import com.fenlera.xiaolai.bean.BaseResponse2;
import com.fenlera.xiaolai.widget.contentlayout.Stateful;

public abstract class StateSubscriber<T> extends BaseStateSubscriber<T> {

    private Stateful mStateful;

    public StateSubscriber(Stateful stateful) {
        super(stateful);
        this.mStateful = stateful;
    }

    @Override
    public void onFail() {
        mStateful.toError();
    }

    @Override
    public void onNext(BaseResponse2<T> response) {
        mStateful.toNormal();
        super.onNext(response);
    }
}
