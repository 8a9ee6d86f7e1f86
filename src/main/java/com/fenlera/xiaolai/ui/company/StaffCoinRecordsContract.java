/*
 * Declares the records screen's view and presenter. The presenter fetches one page of staff coin
 * records, and the view replaces or appends that page according to isPullDown.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.company.StaffCoinRecord;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

class StaffCoinRecordsContract {
    interface View extends BaseStateView {
        void updatePaymentRecordListView(List<StaffCoinRecord> staffPaymentRecordList,
                                         boolean isPullDown
        );
    }

    interface Presenter extends BaseStatePresenter<View> {
        void fetchRecordList(String staffId, boolean isPullDown);
    }
}
