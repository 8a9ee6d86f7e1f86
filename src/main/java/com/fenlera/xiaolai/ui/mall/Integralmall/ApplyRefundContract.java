/*
 * Pairs the refund screen's view, which gets a success callback, with its presenter, which files a
 * refund for an order id and a status.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class ApplyRefundContract {

    interface View extends BaseView {
        void showApplyRefundSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void fetchApplyRefund(String orderId, String applyStatus);
    }
}
