/*
 * Runs a coin transfer as chained network calls. Creating an order leads straight into the check
 * request, using the trade number the order returns, and the check result goes to the view with
 * that number. Payment is a separate call that the view starts. Each request uses a
 * ProgressSubscriber bound to the view, and only success callbacks are handled here.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.PayCropResultBean;
import com.fenlera.xiaolai.bean.ValidationOrderBean;
import com.fenlera.xiaolai.bean.company.NewCorpPayOrderBean;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

public class SendCoinToSinglePresenter extends BaseStatePresenterImpl<SendCoinToSingleContract.View>
        implements SendCoinToSingleContract.Presenter {


    @Override
    public void fetchCreateCorpTransferPayOrder(String accountId, String tradeToken, String mark, String payPwd) {
        getApiStore().CreateCorpTransferPayOrder(accountId, tradeToken, mark, payPwd, new ProgressSubscriber<NewCorpPayOrderBean>(getView()) {
            @Override
            protected void onSuccess(NewCorpPayOrderBean orderBean) {
                // The created order is never shown to the view; only its trade number is used, to
                // start the check step at once.
                fetchCheckCorpTransferInfo(orderBean.getTradeNo());

            }
        });
    }

    @Override
    public void fetchCheckCorpTransferInfo(String tradeNo) {
        getApiStore().checkCorpTransferInfo(tradeNo, new ProgressSubscriber<ValidationOrderBean>(getView()) {
            @Override
            protected void onSuccess(ValidationOrderBean validationOrder) {
                // tradeNo comes from the method argument, not from the result, and is handed back
                // so the view holds it for the pay call.
                getView().showCheckCorpTransferInfo(validationOrder, tradeNo);
            }
        });
    }

    @Override
    public void fetchCorpTransferPay(String tradeNo, String payPwd) {
        getApiStore().CorpTransferPay(tradeNo, payPwd, new ProgressSubscriber<PayCropResultBean>(getView()) {
            @Override
            protected void onSuccess(PayCropResultBean payCropResultBean) {
                getView().showCorpTransferPaySuccess(payCropResultBean);
            }
        });
    }

    @Override
    public void start() {

    }
}
