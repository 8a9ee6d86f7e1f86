/*
 * Turns each request from the view into one model network call, with a BaseSubscriber that reports
 * back to the view. The three code-request methods react only to errors, showing the message and
 * calling falseValidateCode. The two code checks and the password change show a progress dialog in
 * onReStart and hide it on error or completion; they call successValidationPhone in onNext.
 * attachView creates the model and detachView cancels it, so every fetch method needs an attached
 * view.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.mallorder.model.ValidationPayPasswordModel;
import com.fenlera.xiaolai.ui.mall.mallorder.model.ValidationPayPasswordModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class ValidationPayPasswordPresenter extends BasePresenterImpl<ValidationPayPasswordContract.View> implements ValidationPayPasswordContract.Presenter {
    /**
     * This field is null until attachView runs.
     */
    private ValidationPayPasswordModel validationPayPasswordModel;


    @Override
    public void attachView(ValidationPayPasswordContract.View view) {
        super.attachView(view);
        // Each attach creates a fresh model.
        validationPayPasswordModel = new ValidationPayPasswordModelImpl();
    }

    @Override
    public void fetchSettingValidateCode() {
        // The subscriber takes the view's context, and its callbacks call getView() again when
        // they fire.
        validationPayPasswordModel.getSettingVerificationCodeNetword(getView().getContext(), new BaseSubscriber<BaseResponse>(getView().getContext()) {


            @Override
            public void onNext(BaseResponse result) {

            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The error message is shown first, and then the view stops its timer.
                ToastUtils.showMessageLong(e.message);
                getView().falseValidateCode();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void fetchChangeValidateCode() {
        validationPayPasswordModel.getChangeVerificationCodeNetword(getView().getContext(), new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                ToastUtils.showMessageLong(e.message);
                // Like the settings-code request, this one only reports failures back to the view.
                getView().falseValidateCode();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse result) {

            }

            @Override
            public void onReStart() {

            }

        });
    }

    @Override
    public void fetchChangePasswordValidateCode() {
        validationPayPasswordModel.getChangePasswordVerificationCodeNetword(getView().getContext(), new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                ToastUtils.showMessageLong(e.message);
                // This is the code request used for the login-password reset path; on failure the
                // view stops its timer.
                getView().falseValidateCode();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse result) {

            }

            @Override
            public void onReStart() {

            }

        });
    }

    @Override
    public void fetchValidationSettingCode(String code) {
        validationPayPasswordModel.validationSettingVerificationCodeNetword(getView().getContext(), code, new BaseSubscriber<BaseResponse>(getView().getContext()) {


            @Override
            public void onNext(BaseResponse result) {
                // Receiving any response counts as success, and the result itself is not read
                // here.
                getView().successValidationPhone();
            }

            @Override
            public void onReStart() {
                // Both onError and onCompleted hide this dialog, so it closes whichever way the
                // call ends.
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                // On error the view gets no callback, so the screen stays open and the user can
                // try again.
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }
        });
    }

    @Override
    public void fetchValidationChangeCode(String code) {
        validationPayPasswordModel.validationChangeVerificationCodeNetword(getView().getContext(), code, new BaseSubscriber<BaseResponse>(getView().getContext()) {


            @Override
            public void onNext(BaseResponse result) {
                // This success callback is the same one used by the settings-code check.
                getView().successValidationPhone();
            }

            @Override
            public void onReStart() {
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
    public void fetchChangeLoginPassword(String code, String password) {
        // The code and the new password are sent in one call; when it succeeds, the activity
        // closes for type 3.
        validationPayPasswordModel.changeLoginPasswordNetword(getView().getContext(), code, password, new BaseSubscriber<BaseResponse>(getView().getContext()) {


            @Override
            public void onNext(BaseResponse result) {
                getView().successValidationPhone();
            }

            @Override
            public void onReStart() {
                // The progress dialog follows the same show and hide steps as the code checks.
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
        // After the view is detached, any pending model requests are cancelled.
        validationPayPasswordModel.cancel();
    }
}
