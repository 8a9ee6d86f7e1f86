/*
 * Pairs the view and presenter interfaces of the company management screen; each presenter fetch
 * ends by handing its server result to the matching view update method.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.company.CompanyMainPageBean;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

class CompanyManagerContract {
    interface View extends BaseStateView {
        /**
         * 更新员工列表
         */
        void updateDataListView(BasePageBean<StaffInfo> mStaffInfoList);
        /**
         * 更新企业信息
         */
        void updateCompanyInfo(CompanyMainPageBean mCompanyMainPageBean);
    }

    interface Presenter extends BaseStatePresenter<View> {

        /**
         * 员工列表
         */
        void fetchCompanyStaffList();
        /**
         * 企业信息
         */
        void fetchCompanyInfo();

    }
}
