/*
 * Declares the staff list screen's view and presenter. The presenter loads pages of staff, leaves
 * the company, or hands the manager role to another member. The view shows each page with its page
 * number, page size and total, reacts to quit or transfer success, and ends the pull-to-refresh.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

/**
 * 描述：员工列表的契约类
 */
interface StaffListContract {
    interface IView extends BaseStateView {
        void showStaffList(List<StaffInfo> staffInfoList, int currentPage, int pageSize, int total);

        void quitSuccess();

        void transferSuccess();

        void completeRefresh();
    }

    interface IPresenter extends BaseStatePresenter<IView> {
        /**
         * The activity calls this with true from pull-to-refresh and with false from load-more.
         */
        void getStaffList(boolean refresh);

        void quitCompany();

        void transferManager(String companyId, String userId);

        /**
         * The activity reads this after a transfer succeeds to decide whether to open the company
         * information screen.
         */
        String getCompanyId();
    }
}
