/*
 * Declares the view and presenter for paying coins to one account: the presenter creates a
 * transfer order, checks it by trade number, then pays it with a password. The view receives the
 * check result and the payment result.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.PayCropResultBean;
import com.fenlera.xiaolai.bean.ValidationOrderBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

/**
 * 描述：发放小币契约类
 */
public class SendCoinToSingleContract {
    interface View extends BaseStateView {

        /**
         * The trade number comes back with the check result, so the view has it when it asks for
         * the payment.
         */
        void showCheckCorpTransferInfo(ValidationOrderBean validationOrder, String tradeNo);

        void showCorpTransferPaySuccess(PayCropResultBean corpTransferPay);
    }

    interface Presenter extends BaseStatePresenter<View> {

        void fetchCreateCorpTransferPayOrder(String accountId, String tradeToken, String mark, String payPwd);

        void fetchCheckCorpTransferInfo(String tradeNo);

        void fetchCorpTransferPay(String tradeNo,
                                  String payPwd
        );
    }
}
