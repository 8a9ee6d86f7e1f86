/*
 * Declares the presenter calls that cancel an operation or a refund by id, and the view callbacks
 * each one reports its outcome to.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class CancelOperationContract {

    interface Presenter extends BasePresenter<View> {
        void fetchCancelOperation(String id);

        void fetchCancelRefund(String id);
    }

    interface View extends BaseView {
        void showCancelOperationSuccess(boolean isSuccess);

        void showCancelRefundSuccess(boolean isSuccess);
    }
}
