/*
 * Declares the view and presenter pair for the points record list. The activity calls
 * fetchRecordList with true on load and on pull down, and with false on pull up.
 * updatePaymentRecordListView replaces the rows when isRefresh is true and appends them otherwise.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.mall.PaymentRecord;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class CompanyPointsRecordsContract {
    interface View extends BaseView {
        /**
         * 显示收支记录列表
         * @param recordList
         * @param isRefresh
         */
        void updatePaymentRecordListView(List<PaymentRecord> recordList, boolean isRefresh);

        /**
         * 刷新结束
         */
        void completePullRefresh();

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取收支记录列表
         */
        void fetchRecordList(boolean isRefresh);
    }
}
