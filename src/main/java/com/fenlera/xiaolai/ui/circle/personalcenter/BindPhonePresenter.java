/*
 * Sends the code and bind requests through the API store and turns each outcome into a call on the
 * attached view.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.http.newHttp.ProgressStateSubscriber;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;

public class BindPhonePresenter extends BaseStatePresenterImpl<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    @Override
    public void fetchValidateCode(String phone) {
        // ProgressStateSubscriber splits the result: success starts the timer on the view, and
        // failure resets it.
        getApiStore().getBindNewPhoneCode(phone, new ProgressStateSubscriber<Object>(getView()) {

            @Override
            protected void onSuccess(Object data) {
                getView().getCodeSuccess();
            }

            @Override
            protected void onFail() {
                getView().falseValidateCode();
            }
        });
    }

    @Override
    public void fetchBindPhone(String oidCode, final String phone, String code) {
        // Only success is handled here; a failed bind triggers no view callback in this class.
        getApiStore().changePhone(oidCode, phone, code, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                // The view finishes first, and then the submitted phone is stored under the phone
                // key; phone is final so the callback can read it.
                getView().successBindPhone();
                //记录修改后的手机号
                SharedPreferencesUtils.saveData("phone", phone);
            }
        });
    }

    @Override
    public void start() {

    }
}
