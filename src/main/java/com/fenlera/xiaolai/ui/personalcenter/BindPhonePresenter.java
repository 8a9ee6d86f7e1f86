/*
 * Sends the code request and the bind request through a model created when the view attaches,
 * passing the attached view's context to each request. Outcomes return to the view through the
 * contract callbacks, and errors are shown as toasts of the error message. The model is cancelled
 * when the view detaches, so both fetch methods must be called while a view is attached.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.BindPhoneModel;
import com.fenlera.xiaolai.ui.personalcenter.model.BindPhoneModelImpl;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;

/**
 * 绑定手机 ---- Activity与Model之间的桥梁，提供具体业务逻辑实现
 *
 */
public class BindPhonePresenter extends BasePresenterImpl<BindPhoneContract.View>
        implements BindPhoneContract.Presenter {
    BindPhoneModel bindPhoneModel;

    @Override
    public void attachView(BindPhoneContract.View view) {
        super.attachView(view);
        bindPhoneModel = new BindPhoneModelImpl();
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号码
     */
    @Override
    public void fetchValidateCode(String phone) {
        // A successful code request changes nothing on screen; the countdown started by the
        // activity keeps running.
        bindPhoneModel.getVerificationCodeNetword(getView().getContext(), phone, new BaseSubscriber<BaseResponse<String>>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse<String> response) {
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // On failure the view's countdown is ended before the error message is shown.
                getView().falseValidateCode();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void fetchBindPhone(String aidCode,String phone, String verificationCode) {
        bindPhoneModel.completeBindPhoneNetword(getView().getContext(), aidCode,phone, verificationCode, new BaseSubscriber<BaseResponse<String>>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse<String> response) {
                // The view is told first, which saves the field's number and finishes the
                // activity; then the number this request sent is saved under the same "phone" key.
                getView().successBindPhone();
                SharedPreferencesUtils.saveData("phone", phone);
            }

            @Override
            public void onReStart() {
                // Progress shows on restart and is hidden on either error or completion.
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Calls cancel on the model created in attachView after the base detach.
        bindPhoneModel.cancel();
    }
}
