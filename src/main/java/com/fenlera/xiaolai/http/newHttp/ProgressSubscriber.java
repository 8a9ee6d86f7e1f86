/*
 * Shows BaseView3's progress when the subscription starts and hides it at the first response or
 * error. Failures get only the base toast, and subclasses still supply onSuccess.
 */
package com.fenlera.xiaolai.http.newHttp;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseView3;

public abstract class ProgressSubscriber<T> extends BaseSubscriber2<T> {

    private BaseView3 mBaseView3;

    public ProgressSubscriber(BaseView3 baseView3) {
        this.mBaseView3 = baseView3;
    }

    @Override
    public void onStart() {
        super.onStart();
        mBaseView3.showProgress();
    }

    @Override
    public void onResponse() {
        super.onResponse();
        mBaseView3.hideProgress();
    }
}
