/*
 * Creates the training detail model when a view attaches and uses it to fetch a product's HTML.
 * The response data is passed straight to the view's showHtml.
 */
package com.fenlera.xiaolai.ui.training;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.training.model.TrainingDetailsModelImpl;

/**
 * Fetches the product's HTML detail through TrainingDetailsModelImpl and hands it to the view.
 */
class TrainingDetailsPresenter extends BasePresenterImpl<TrainingDetailsContract.View>
        implements TrainingDetailsContract.Presenter {

    private TrainingDetailsModelImpl mModel;

    @Override
    public void attachView(TrainingDetailsContract.View view) {
        super.attachView(view);
        // A new model is made on each attach. fetchHtml needs attachView to have run first,
        // because mModel is null before that.
        mModel = new TrainingDetailsModelImpl();
        addModel(mModel);
    }

    @Override
    public void fetchHtml(String productId) {
        mModel.getHtmlNetword(getView().getContext(), productId, new SimpleSubscriber<BaseResponse>(getView(), false) {
            @Override
            public void onNext(BaseResponse response) {
                // The response data must be a String, since it is cast before it reaches the view.
                getView().showHtml((String) response.getData());
            }
        });
    }
}
