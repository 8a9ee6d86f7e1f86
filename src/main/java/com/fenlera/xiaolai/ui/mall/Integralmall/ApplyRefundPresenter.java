/*
 * Carries a refund request from the view to ApplyRefundModel and maps the subscriber callbacks
 * back onto the view. It shows a progress dialog on start and hides it on completion or error,
 * toasting the error message. A response triggers the success callback. The model is created in
 * attachView and cancelled in detachView.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.Integralmall.model.ApplyRefundModel;
import com.fenlera.xiaolai.ui.mall.Integralmall.model.ApplyRefundModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class ApplyRefundPresenter extends BasePresenterImpl<ApplyRefundContract.View> implements ApplyRefundContract.Presenter {
    ApplyRefundModel applyRefundModel;

    @Override
    public void attachView(ApplyRefundContract.View mView) {
        super.attachView(mView);
        this.applyRefundModel = new ApplyRefundModelImpl();
    }

    @Override
    public void fetchApplyRefund(String orderId, String applyStatus) {
        // Requires attachView first, since the model is created there and is null before it.
        this.applyRefundModel.getApplyRefundNetword(getView().getContext(), orderId, applyStatus, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Any response passed to onNext counts as success, and its content is not read
                // here.
                ApplyRefundPresenter.this.getView().showApplyRefundSuccess();
            }

            @Override
            public void onReStart() {
                ApplyRefundPresenter.this.getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The error path hides the dialog itself, because RxJava does not call onCompleted
                // after onError.
                ApplyRefundPresenter.this.getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {
                ApplyRefundPresenter.this.getView().disProgressDialog();
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Assumes attachView ran, otherwise applyRefundModel is null here.
        this.applyRefundModel.cancel();
    }
}
