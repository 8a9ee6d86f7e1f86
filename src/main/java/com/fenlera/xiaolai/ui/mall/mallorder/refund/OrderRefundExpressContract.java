/*
 * Defines how the return-shipping screen and its presenter talk: the presenter takes the form
 * input and answers with a validation message or success.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.refund;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class OrderRefundExpressContract {


    interface View extends BaseView {

        void argsInvalidate(String errorMsg);

        void fillSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Receives the raw form text; the presenter decides what is invalid.
         */
        void submitRefundExpressInfo(String expressName,
                                     String expressNo,
                                     String refundPhone,
                                     String refundMark);

    }
}
