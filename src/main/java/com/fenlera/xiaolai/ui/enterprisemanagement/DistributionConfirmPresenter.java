/*
 * Runs the three server calls of a corporate points transfer: creating the order, validating it by
 * trade number, and paying it with a password. Create and validate are chained, so a successful
 * create leads straight to validation. The pay call runs only when the view asks for it, and each
 * result is passed back to the view.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.PayCropResultBean;
import com.fenlera.xiaolai.bean.ValidationOrderBean;
import com.fenlera.xiaolai.bean.company.NewCorpPayOrderBean;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

public class DistributionConfirmPresenter extends
        BaseStatePresenterImpl<DistributionConfirmContract.View>
        implements DistributionConfirmContract.Presenter {

    @Override
    public void fetchCreateCorpTransferPayOrder(String userId, String amount, String userName,
            String department) {
        // Only the trade number from the created order is used; it goes to validation and from
        // there to the view.
        getApiStore().CreateCorpTransferPayOrder(userId, amount, userName, department, new ProgressSubscriber<NewCorpPayOrderBean>(getView()) {
            @Override
            protected void onSuccess(NewCorpPayOrderBean data) {
                fetchCheckCorpTransferInfo(data.getTradeNo());
            }
        });
    }

    @Override
    public void fetchCheckCorpTransferInfo(String tradeNo) {
        getApiStore().checkCorpTransferInfo(tradeNo, new ProgressSubscriber<ValidationOrderBean>(getView()) {

            @Override
            protected void onSuccess(ValidationOrderBean data) {
                // tradeNo is returned along with the data so the view can later pass it to
                // fetchCorpTransferPay.
                getView().showCheckCorpTransferInfo(data, tradeNo);

            }
        });
    }

    @Override
    public void fetchCorpTransferPay(String tradeNo, String password) {
        getApiStore().CorpTransferPay(tradeNo, password, new ProgressSubscriber<PayCropResultBean>(getView()) {
            @Override
            protected void onSuccess(PayCropResultBean data) {
                getView().showCorpTransferPaySuccess(data);
            }
        });
    }

    /**
     * Nothing is loaded at start; work begins only when the view calls a fetch method.
     */
    @Override
    public void start() {

    }

}
