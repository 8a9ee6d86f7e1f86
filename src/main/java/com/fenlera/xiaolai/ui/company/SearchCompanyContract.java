/*
 * Defines the calls between the company search screen and its presenter. The presenter runs
 * searches, paging and the registered-company hint. It pushes results, the hint text and refresh
 * completion back through View.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.company.CompanyInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

class SearchCompanyContract {

    interface View extends BaseStateView {

        void fillInSearch(String keyword);

        void showCompanyHint(String companyName);

        void hideCompanyHint();

        void showCompanyList(List<CompanyInfo> dataList, int currentPage, int totalPage);

        void completeRefresh();
    }

    interface Presenter extends BaseStatePresenter<View> {

        void getCompanyNameWhenRegister();

        void loadMoreCompany();

        void searchCompany(String keyword, boolean refresh);

        void searchHintCompany();

    }
}
