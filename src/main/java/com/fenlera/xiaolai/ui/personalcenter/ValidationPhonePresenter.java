/*
 * Runs the phone-verification requests for the attached view. attachView creates the model.
 * fetchValidateCode asks it to send a code and reports only failures. fetchValidationPhone submits
 * the entered code and tells the view on success. detachView cancels the model's work. Both fetch
 * methods need attachView to have run first, because the model is created there.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.ValidationPhoneModel;
import com.fenlera.xiaolai.ui.personalcenter.model.ValidationPhoneModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class ValidationPhonePresenter extends BasePresenterImpl<ValidationPhoneContract.View>
        implements ValidationPhoneContract.Presenter{

    ValidationPhoneModel validationPhoneModel;

    @Override
    public void attachView(ValidationPhoneContract.View view) {
        super.attachView(view);
        validationPhoneModel = new ValidationPhoneModelImpl();
    }

    @Override
    public void fetchValidateCode() {
        // No progress dialog is shown for this request; the activity's countdown is the only
        // visible feedback.
        validationPhoneModel.getVerificationCodeNetword(getView().getContext(),new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {

            }

            @Override
            public void onReStart() {
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // On failure the message is shown, and the view is told so that it can stop its
                // countdown.
                ToastUtils.showMessageLong(e.message);
                getView().falseValidateCode();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void fetchValidationPhone(String verificationCode) {
        validationPhoneModel.upDataNextStepNetword(getView().getContext(), verificationCode, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Success is signalled as soon as a response arrives; the response body is not
                // read.
                getView().successValidationPhone();
            }

            @Override
            public void onReStart() {
                // The dialog opened here is closed by whichever of onError or onCompleted ends the
                // request.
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
        // The model is cancelled after the base detach. This needs the model from attachView, so
        // detach must follow an attach.
        validationPhoneModel.cancel();
    }
}
