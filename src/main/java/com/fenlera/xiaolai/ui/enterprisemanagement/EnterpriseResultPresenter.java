/*
 * Sends the cancel-application request through EnterpriseResultModel and reports back to the view.
 * The model is created in attachView, so fetchCancelApply must come after it. detachView cancels
 * the model before the base class detaches the view.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.enterprisemanagement.model.EnterpriseResultModel;
import com.fenlera.xiaolai.ui.enterprisemanagement.model.EnterpriseResultModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class EnterpriseResultPresenter extends BasePresenterImpl<EnterpriseResultContract.View> implements EnterpriseResultContract.Presenter{
    /**
     * Null until attachView runs.
     */
    EnterpriseResultModel enterpriseResultModel;
    @Override
    public void attachView(EnterpriseResultContract.View view) {
        super.attachView(view);
        enterpriseResultModel = new EnterpriseResultModelImpl();
    }

    @Override
    public void fetchCancelApply() {
        // The view's context goes both to the model and to the subscriber. Any response that
        // reaches onNext counts as success, and its contents are not checked.
        enterpriseResultModel.cancelApplyNetword(getView().getContext(), new BaseSubscriber<BaseResponse>(getView().getContext()){
            @Override
            public void onNext(BaseResponse baseResponse) {
                getView().showCancelApplySuccess();
            }

            @Override
            public void onReStart() {
                // Shows the progress dialog, which onError and onCompleted both dismiss.
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                getView().disProgressDialog();
                // The error's message is shown as a long toast, and the screen stays as it was.
                ToastUtils.showMessageLong(responseThrowable.message);
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }
        });
    }

    @Override
    public void detachView() {
        enterpriseResultModel.cancel();
        super.detachView();
    }
}
