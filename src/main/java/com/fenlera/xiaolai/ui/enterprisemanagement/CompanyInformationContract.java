/*
 * Pairs the company information screen with its presenter: the presenter fetches one company's
 * details and passes them to showCompanyDetailData.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.CompanyInformationBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class CompanyInformationContract {

  interface View extends BaseStateView{
    void showCompanyDetailData(CompanyInformationBean companyInformationBean);
  }

  interface Presenter extends BaseStatePresenter<View>{

    void fetchCompanyDetail();
  }

}
