/*
 * Sends cancel-operation and cancel-refund requests through a model and turns each response into
 * view calls. While a request runs a progress dialog shows; a response calls the matching success
 * callback, and a failure shows a long toast with the error message. The model is created in
 * attachView and cancelled in detachView, so a fetch must come after attach.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.Integralmall.model.CancelOperationModel;
import com.fenlera.xiaolai.ui.mall.Integralmall.model.CancelOperationModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class CancelOperationPresenter extends BasePresenterImpl<CancelOperationContract.View> implements CancelOperationContract.Presenter {

    /**
     * Assigned only in attachView; a fetch or detachView before that meets a null model.
     */
    CancelOperationModel cancelOperationModel;

    @Override
    public void attachView(CancelOperationContract.View view) {
        super.attachView(view);
        cancelOperationModel = new CancelOperationModelImpl();
    }

    @Override
    public void fetchCancelOperation(String id) {
        // The subscriber calls getView() each time a callback fires, not when the request starts,
        // so every callback relies on the view still being attached.
        cancelOperationModel.cancelOperationNetword(getView().getContext(), id, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {
                // Success is always reported as true. A failure shows a toast instead and never
                // calls this callback with false.
                getView().showCancelOperationSuccess(true);
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The dialog is closed on both paths, because in Rx a stream that ends in onError
                // does not also call onCompleted.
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
    public void fetchCancelRefund(String id) {
        // Same flow as fetchCancelOperation, but with the refund request and the refund success
        // callback.
        cancelOperationModel.cancelRefundNetword(getView().getContext(), id, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {
                getView().showCancelRefundSuccess(true);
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
    public void detachView() {
        super.detachView();
        // The model is cancelled after super has detached the view.
        cancelOperationModel.cancel();
    }
}
