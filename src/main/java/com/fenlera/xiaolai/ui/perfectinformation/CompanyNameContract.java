/*
 * Pairs the company-name screen with its presenter: the presenter searches names by page and saves
 * a chosen one, and calls back with search results or once the save succeeds.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.fenlera.xiaolai.bean.CompanyPositionBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class CompanyNameContract {
    interface View extends BaseView {
        void getCompanyNameSuccess(CompanyPositionBean companyPosition);
        void  showCompanyNameData();

    }

    interface Presenter extends BasePresenter<View> {
        void fetchCompanyName(int index, String companyName, boolean showDialog);
        void fetchSavedCompanyName(String companyName);

    }
}
