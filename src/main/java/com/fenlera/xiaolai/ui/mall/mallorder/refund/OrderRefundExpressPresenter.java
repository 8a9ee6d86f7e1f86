/*
 * Presenter for submitting return-shipping details for one after-sale record. The activity sets
 * the record id. attachView creates the refund model from the view's context. Each submission is
 * validated in order, then sent through the model, and a response tells the view it succeeded.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.refund;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.mallorder.model.OrderRefundModel;
import com.fenlera.xiaolai.ui.mall.mallorder.model.OrderRefundModelImp;
import com.fenlera.xiaolai.util.RegularExpressions;

public class OrderRefundExpressPresenter extends BasePresenterImpl<OrderRefundExpressContract.View> implements OrderRefundExpressContract.Presenter {

    /**
     * Defaults to 0 until setAfterId is called, and the activity also passes 0 when the extra is
     * missing.
     */
    private int mAfterId;

    public void setAfterId(int afterId) {
        mAfterId = afterId;
    }

    private OrderRefundModel mOrderRefundModel;

    /**
     * The model is created and registered before the base attach, so it exists before any
     * submission can run.
     */
    @Override
    public void attachView(OrderRefundExpressContract.View view) {
        mOrderRefundModel = new OrderRefundModelImp(view.getContext());
        addModel(mOrderRefundModel);
        super.attachView(view);
    }

    @Override
    public void submitRefundExpressInfo(String expressName,
                                        String expressNo,
                                        String refundPhone,
                                        String refundMark) {
        if (!validateArgs(expressName, expressNo, refundPhone)) {
            return;
        }
        // The note is sent unchecked and may be empty.
        mOrderRefundModel.buyerReturn(
                mAfterId,
                expressName,
                expressNo,
                refundPhone,
                refundMark,
                new SimpleSubscriber(getView()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        OrderRefundExpressPresenter.this.getView().fillSuccess();
                    }
                }
        );
    }

    /**
     * Checks run in field order and stop at the first failure, so only one message is shown.
     */
    private boolean validateArgs(String refundExpressCompany,
                                 String refundExpressNo,
                                 String refundPhone) {
        if (refundExpressCompany.isEmpty()) {
            getView().argsInvalidate("请填写快递公司");
            return false;
        }
        if (refundExpressNo.isEmpty()) {
            getView().argsInvalidate("请填写快递单号");
            return false;
        }

        if (!RegularExpressions.checkStringPhone(refundPhone)) {
            getView().argsInvalidate("请输入正确的手机号");
            return false;
        }
        return true;
    }
}
