/*
 * Declares how the company-name screen and its presenter talk: the view asks for a page of search
 * results or a save, and the presenter answers with a list and refresh flag, or with a save
 * confirmation.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.bean.CompanyPositionBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

public class CompanyNameContract {
    interface Presenter extends BaseStatePresenter<View> {
        /**
         * isRefresh true restarts paging at the first page; false asks for the next page.
         */
        void fetchCompanyName(String companyName, boolean isRefresh);
        void fetchSavedCompanyName(String companyName);
    }

    interface View extends BaseStateView {
        void getCompanyNameSuccess(List<CompanyPositionBean> companyList, boolean isRefresh);
        void showCompanyNameData();
    }
}
