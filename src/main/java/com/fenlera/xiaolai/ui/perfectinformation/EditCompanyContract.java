/*
 * Declares the two sides of the edit-company screen: the view receives the fetched company list,
 * and the presenter starts that fetch.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.fenlera.xiaolai.bean.CompanyBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class EditCompanyContract {
    interface View extends BaseView {
        void getEditCompanySuccess(List<CompanyBean> companyList);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchEditCompany();
    }
}
