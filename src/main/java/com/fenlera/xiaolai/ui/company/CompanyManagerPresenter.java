/*
 * Loads the company management data from the API store and hands each result to the view. start
 * shows the waiting state and then runs both fetches. The activity also calls both fetches itself
 * on every resume. Results arrive in subscriber callbacks, which call back into getView().
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.company.CompanyMainPageBean;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.http.newHttp.BaseRefreshSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

class CompanyManagerPresenter extends BaseStatePresenterImpl<CompanyManagerContract.View> implements CompanyManagerContract.Presenter {

    @Override
    public void start() {
        getView().toWaiting();
        fetchCompanyInfo();
        fetchCompanyStaffList();
    }

    @Override
    public void fetchCompanyStaffList() {
        // Page and size go as strings, fixed at page "1" and "15" rows; no later page is requested
        // from here.
        getApiStore().getStaffList("1", "15", new BaseRefreshSubscriber<BasePageBean<StaffInfo>>(getView()) {

            @Override
            protected void onFail() {
                // A failed load only shows a short toast; the list and count keep what they showed
                // before.
                ToastUtils.showMessageShort("出错了");
            }

            // updateDataListView is called for every page, so an empty page clears the
            // previous rows and count on screen.
            @Override
            protected void onSuccess(BasePageBean<StaffInfo> staffInfo) {
                if (CollectionUtils.isEmpty(staffInfo.getDataList())) {
                    getView().updateDataListView(staffInfo);
                } else {
                    getView().updateDataListView(staffInfo);

                }
            }
        });
    }

    @Override
    public void fetchCompanyInfo() {
        // No onFail is overridden, so failures are left to StateSubscriber's own handling.
        getApiStore().getEmpInfo(new StateSubscriber<CompanyMainPageBean>(getView()) {
            @Override
            protected void onSuccess(CompanyMainPageBean mCompanyMainPageBean) {
                getView().updateCompanyInfo(mCompanyMainPageBean);
            }

        });
    }


}
