/*
 * Declares how the company-editing screen and its presenter talk: the presenter fetches a company
 * list and hands it to the view as CompanyBean rows.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.bean.CompanyBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class EditCompanyContract {


    interface Presenter extends BasePresenter<View> {
        void fetchEditCompany();
    }

    interface View extends BaseView {
        void getEditCompanySuccess(List<CompanyBean> companyBeanList);
    }
}
