/*
 * Loads the company staff list for the integral distribution screen as soon as the presenter
 * starts.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

import java.util.List;

public class IntegralDistributionPresenter extends BaseStatePresenterImpl<IntegralDistributionContract.View> implements IntegralDistributionContract.Presenter{
    @Override
    public void start() {
        // The waiting state is set before the request starts, so it shows while the list loads.
        getView().toWaiting();
        fetchEmployeesList();
    }

    @Override
    public void fetchEmployeesList() {
        getApiStore()
                .getStaffList(new StateSubscriber<List<StaffInfo>>(getView()) {
                    @Override
                    protected void onSuccess(List<StaffInfo> list) {
                        // A successful list goes straight to the view's adapter with no filtering.
                        getView().showEmployeesListData(list);
                    }
                });
    }
}
