/*
 * Saves the signature through updateUserInfo, passing it fifth with every other argument null, and
 * tells the view on success.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

public class IndividualitySignaturePresenter extends BaseStatePresenterImpl<IndividualitySignatureContract.View>
        implements IndividualitySignatureContract.Presenter {
    public IndividualitySignaturePresenter() {
    }

    @Override
    public void start(){

    }

    @Override
    public void fetchIndividualitySignature(String signature) {
        getApiStore().updateUserInfo(null, null,
                null, null,
                signature, null,
                null, null, new ProgressSubscriber<Object>(getView()) {
                    @Override
                    protected void onSuccess(Object result) {
                        getView().showIndividualitySignatureData();
                    }
                });
    }
}
