/*
 * Sends an edited company introduction to the API and, on success, tells the view to return the
 * text and close.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

public class EnterpriseIntroductionPresenter extends BaseStatePresenterImpl<EnterpriseIntroductionContract.View> implements EnterpriseIntroductionContract.Presenter{
    @Override
    public void start() {
        // Nothing is loaded up front, so the view goes straight to its normal state.
        getView().toNormal();
    }

    @Override
    public void fetchSavedEnterpriseIntroduction(String introduction) {
        getApiStore().
                editCompanyInfo_introduction(introduction, new ProgressSubscriber<Object>(getView()) {
                    @Override
                    protected void onSuccess(Object obj) {
                        getView().showSavedIntroductionSuccess();
                    }
                });
    }
}
