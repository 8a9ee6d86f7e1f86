/*
 * Pairs the payment list screen with its presenter. fetchRecordList(true) loads the first page and
 * false loads the next one. The presenter answers through the list update and the
 * refresh-completion call.
 */
package com.fenlera.xiaolai.ui.mall.paymentlist;

import com.fenlera.xiaolai.bean.mall.PaymentRecord;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class PaymentListContract {
    interface View extends BaseView {

        void updatePaymentRecordListView(List<PaymentRecord> tempList, boolean mIsRefresh);

        void completePullRefresh();

    }

    interface Presenter extends BasePresenter<View> {

        void fetchRecordList(boolean isRefresh);

    }


}
