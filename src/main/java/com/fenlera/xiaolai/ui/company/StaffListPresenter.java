/*
 * Loads the company staff list page by page and, when the list type is 2, drops the current user
 * from each loaded page while recording the company ID seen in its entries. A one-based page
 * cursor is shared between calls. A refresh rewinds it to 1, and each successful page advances it,
 * so later calls without refresh fetch the next page. The same presenter also sends the
 * quit-company and manager-transfer requests and reports their success to the view.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

import java.util.Iterator;

class StaffListPresenter extends BaseStatePresenterImpl<StaffListContract.IView>
        implements StaffListContract.IPresenter {

    /**
     * Next page to request; it only advances after a successful response, so a failed load retries
     * the same page.
     */
    private int mPageIndex = 1;
    private int mStaffListType;
    private String mCompanyId;

    StaffListPresenter(int staffListType) {
        mStaffListType = staffListType;
    }

    @Override
    public void getStaffList(boolean refresh) {
        if (refresh) {
            mPageIndex = 1;
        }
        // Pages hold 20 items. Example: a refresh asks for page 1, the view receives 1, and the
        // cursor becomes 2 for the next load.
        getApiStore().getStaffList(String.valueOf(mPageIndex), "20", new StateSubscriber<BasePageBean<StaffInfo>>(getView()) {
            @Override
            protected void onResponse() {
                super.onResponse();
                getView().completeRefresh();
            }

            @Override
            protected void onSuccess(BasePageBean<StaffInfo> staffInfoBasePageBean) {
                // in transfer mode the current user is removed from the list
                if (mStaffListType == 2) {
                    Iterator<StaffInfo> iterator = staffInfoBasePageBean.getDataList().iterator();
                    while (iterator.hasNext()) {
                        StaffInfo info = iterator.next();
                        // Overwritten for each visited entry, so it ends as the company ID of the
                        // current user's entry, or of the last entry if the user is not on the
                        // page.
                        mCompanyId = info.getCompId();
                        if (UserInfoManager.getInstance().isMe(info.getUserId())) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                getView().showStaffList(staffInfoBasePageBean.getDataList(), mPageIndex, staffInfoBasePageBean.getPageCount(), staffInfoBasePageBean.getTotal());
                mPageIndex++;
            }
        });
    }

    @Override
    public void quitCompany() {
        getApiStore().exitCompany(new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().quitSuccess();
            }
        });
    }

    @Override
    public void transferManager(String companyId, String changeUid) {
        getApiStore().transferCompanyManager(companyId, changeUid, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().transferSuccess();
            }
        });
    }

    @Override
    public String getCompanyId() {
        return mCompanyId == null ? "" : mCompanyId;
    }

    @Override
    public void start() {
        getStaffList(true);
    }
}
