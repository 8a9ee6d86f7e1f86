/*
 * Sends the code request and the old-phone check through the API store, and turns each reply into
 * a call on the view.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.http.newHttp.ProgressStateSubscriber;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

public class ValidationPhonePresenter extends BaseStatePresenterImpl<ValidationPhoneContract.View>
        implements ValidationPhoneContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    public void fetchValidateCode() {
        // ProgressStateSubscriber adds onFail, so a failed code request reaches falseValidateCode
        // and the view can stop its countdown.
        getApiStore().getChangePhoneCode(new ProgressStateSubscriber<Object>(getView() ) {

            @Override
            protected void onSuccess(Object o) {
                ValidationPhonePresenter.this.getView().getCodeSuccess();
            }

            @Override
            protected void onFail() {
                ValidationPhonePresenter.this.getView().falseValidateCode();
            }
        });
    }

    @Override
    public void fetchValidationPhone(String verification) {
        // Only success is handled here. A failed check triggers no view callback from this class,
        // so the screen stays open.
        getApiStore().validateOldPhone(verification, new ProgressSubscriber<Object>(getView() ) {

            @Override
            protected void onSuccess(Object o) {
                ValidationPhonePresenter.this.getView().successValidationPhone();
            }
        });
    }

}
