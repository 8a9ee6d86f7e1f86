/*
 * Loads a staff member's coin records in pages of 30. PageMemoHelper, created in attachView,
 * tracks the page position; each fetch updates it with the refresh flag and sends the resulting
 * position. On success, an empty refresh page switches the view to a blank image. An empty
 * load-more page shows a toast and sends null, and any other page goes to the view.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.company.StaffCoinRecord;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

public class StaffCoinRecordsPresenter extends BaseStatePresenterImpl<StaffCoinRecordsContract.View> implements StaffCoinRecordsContract.Presenter {


    private PageMemoHelper mPageMemoHelper;
    private String mStaffId;

    public StaffCoinRecordsPresenter(String staffId) {
        mStaffId = staffId;
    }

    @Override
    public void attachView(StaffCoinRecordsContract.View view) {
        super.attachView(view);
        // A new helper is made on each attach, so paging starts over then; fetchRecordList needs
        // attachView to have run first, or mPageMemoHelper is null.
        mPageMemoHelper = new PageMemoHelper();
    }

    @Override
    public void start() {
        // Only this first load shows the waiting state; fetches started by the view skip it.
        getView().toWaiting();
        fetchRecordList(mStaffId, true);
    }

    @Override
    public void fetchRecordList(String staffId, boolean isPullDown) {
        mPageMemoHelper.updateRefreshStatus(isPullDown);
        // The staffId argument is not used; the id given to the constructor is sent, with the
        // position as a string and a page size of "30".
        getApiStore().getStaffCoinRecord(mStaffId, String.valueOf(mPageMemoHelper.getPosition()), "30",
                new StateSubscriber<BasePageBean<StaffCoinRecord>>(getView()) {
                    @Override
                    protected void onSuccess(BasePageBean<StaffCoinRecord> companyNoticeListBasePageBean) {
                        if (isPullDown) {
                            if (CollectionUtils.isEmpty(companyNoticeListBasePageBean.getDataList())) {
                                // An empty first page shows the blank image instead of a list, and
                                // the view's list method is not called.
                                getView().toDefine(R.mipmap.common_img_blank_11, true);
                                return;
                            }
                        } else {
                            if (CollectionUtils.isEmpty(companyNoticeListBasePageBean.getDataList())) {
                                ToastUtils.showMessageShort(R.string.common_refresh_no_more_data);
                                // Sending null lets the view stop its load-more indicator without
                                // changing the list.
                                getView().updatePaymentRecordListView(null, isPullDown);
                                return;
                            }
                        }
                        getView().updatePaymentRecordListView(
                                companyNoticeListBasePageBean.getDataList(),
                                isPullDown
                        );
                    }
                });
    }
}
