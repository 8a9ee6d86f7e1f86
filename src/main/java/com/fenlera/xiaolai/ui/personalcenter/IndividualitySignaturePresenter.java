/*
 * Sends the edited signature through a model created in attachView and maps its subscriber
 * callbacks onto the view: onReStart shows the progress dialog, onError and onCompleted hide it,
 * and onNext signals success. detachView cancels the model's request, so attachView must have run
 * first.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.IndividualitySignatureModel;
import com.fenlera.xiaolai.ui.personalcenter.model.IndividualitySignatureModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

/**
 * 改变个性发布的签名
 */

public class IndividualitySignaturePresenter extends BasePresenterImpl<IndividualitySignatureContract.View>
        implements IndividualitySignatureContract.Presenter {
    IndividualitySignatureModel individualitySignatureModel;

    @Override
    public void attachView(IndividualitySignatureContract.View view) {
        super.attachView(view);
        individualitySignatureModel = new IndividualitySignatureModelImpl();
    }

    @Override
    public void fetchIndividualitySignature(final String signature) {
        individualitySignatureModel.setIndividualitySignatureNetword(getView().getContext(), signature, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The view then sets its result and finishes.
                getView().showIndividualitySignatureData();
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                // The error's message text is shown in a long toast after the dialog is hidden.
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
        individualitySignatureModel.cancel();
    }
}
