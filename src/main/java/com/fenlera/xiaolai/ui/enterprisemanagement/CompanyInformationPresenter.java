/*
 * Loads one company's details for the information screen. start puts the view into its waiting
 * state, then fetchCompanyDetail asks the API for the company id given at construction. The
 * returned bean goes to the view's showCompanyDetailData.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.CompanyInformationBean;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

public class CompanyInformationPresenter extends BaseStatePresenterImpl<CompanyInformationContract.View> implements CompanyInformationContract.Presenter {

  private String mCompId;

  CompanyInformationPresenter(String compId) {
    this.mCompId = compId;
  }

  @Override
  public void start() {
    getView().toWaiting();
    fetchCompanyDetail();
  }

  @Override
  public void fetchCompanyDetail() {
    // Only success is handled here; the StateSubscriber is built with the view for everything
    // else.
    getApiStore().getCompanyDetail(mCompId, new StateSubscriber<CompanyInformationBean>(getView()) {

      @Override
      protected void onSuccess(CompanyInformationBean companyInformationBean) {
        CompanyInformationPresenter.this.getView().showCompanyDetailData(companyInformationBean);
      }
    });
  }
}
