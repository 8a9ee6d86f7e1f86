/*
 * Sends the chosen setting to the server through WhetherPublicModel and reports success back to
 * the view. attachView must run first because it creates the model that both fetch methods use.
 * detachView cancels the model's work after the base class detaches the view. Each request's
 * subscriber shows the progress dialog in onReStart and dismisses it on error or completion. On
 * error it also toasts the message, and on success it calls the view's matching show method.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.WhetherPublicModel;
import com.fenlera.xiaolai.ui.personalcenter.model.WhetherPublicModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class WhetherPublicPresenter extends BasePresenterImpl<WhetherPublicContract.View> implements WhetherPublicContract.Presenter {

    WhetherPublicModel whetherPublicModel;

    @Override
    public void attachView(WhetherPublicContract.View view) {
        super.attachView(view);
        // The model is created here rather than at construction, so both fetch methods depend on
        // attachView having run.
        whetherPublicModel = new WhetherPublicModelImpl();
    }

    @Override
    public void fetchWhetherPublic(int whoComment, int whoSend, int isOpenAttention) {

        // The view's context goes both to the model and to the subscriber, and the three setting
        // values are passed on unchanged.
        whetherPublicModel.getWhetherPublicNetword(getView().getContext(), whoComment, whoSend, isOpenAttention, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                getView().showWhetherPublic();
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The dialog is dismissed in both onError and onCompleted, so it closes however
                // the request ends.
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
    public void fetchSexData(int sex) {
        whetherPublicModel.setSexNetword(getView().getContext(), sex, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // showSexData finishes the activity, so a successful response also closes the
                // screen.
                getView().showSexData();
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
        whetherPublicModel.cancel();
    }
}
