/*
 * Pairs the integral distribution screen with its presenter: the presenter loads the staff list
 * and the view receives it for display.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

public class IntegralDistributionContract {

    interface View extends BaseStateView {
        void showEmployeesListData(List<StaffInfo> list);
    }

    interface Presenter extends BaseStatePresenter<View> {
        void fetchEmployeesList();
    }
}
