/*
 * Loads the refund details for one order line when the view starts. It turns the record's numeric
 * status into the pair of texts the view shows, then hands the whole record to the view. The three
 * ids are fixed at construction and reused on every load. A failed load puts the view into its
 * error state. Cancelling sends the after-sale id and, on success, asks the view to refresh.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.bean.mall.refund.RefundDetailBean;
import com.fenlera.xiaolai.http.newHttp.BaseRefreshSubscriber;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

/**
 * 退款详情P层操作
 */

public class RefundDetailsPresenter extends BaseStatePresenterImpl<RefundDetailsContract.View> implements RefundDetailsContract.Presenter {

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * 商品规格ID
     */
    private String groupId;

    /**
     * 商品ID
     */
    private String goodsId;

    /**
     * 初始化P层参数
     *
     * @param orderId
     * @param groupId
     * @param goodsId
     */
    /* package */ RefundDetailsPresenter(String orderId, String groupId, String goodsId) {
        // The constructor takes orderId, groupId, goodsId, but the request below passes orderId,
        // goodsId, groupId, so keep both orders in mind.
        this.orderId = orderId;
        this.groupId = groupId;
        this.goodsId = goodsId;
    }

    @Override
    public void start() {
        /* 开始获取退款详情数据 */
        getRefundResult();
    }

    /**
     * 获取退款详情数据
     */
    private void getRefundResult() {
        // The subscriber is given the view; only the failure and success outcomes are overridden
        // here.
        getApiStore().getRefundDetail(orderId, goodsId, groupId, new BaseRefreshSubscriber<RefundDetailBean>(getView()) {
            @Override
            protected void onFail() {
                RefundDetailsPresenter.this.getView().toError();
            }

            @Override
            protected void onSuccess(RefundDetailBean refundDetailBean) {
                // Statuses 1, 2 and 3 set both texts. Statuses 7, 8 and 9 pass an empty first text
                // and set only the second; for example, status 8 calls showRefundStatus with an
                // empty first argument.
                switch (refundDetailBean.getStatus()) {
                    case 1:
                        RefundDetailsPresenter.this.getView().showRefundStatus("\u7b49\u5f85\u5546\u5bb6", "\u5904\u7406\u9000\u6b3e\u7533\u8bf7");
                        break;
                    case 2:
                        RefundDetailsPresenter.this.getView().showRefundStatus("\u5546\u5bb6\u5df2\u540c\u610f\u9000\u6b3e", "\u8bf7\u9000\u8d27\u7ed9\u5546\u5bb6");
                        break;
                    case 3:
                        RefundDetailsPresenter.this.getView().showRefundStatus("\u5df2\u9000\u8d27", "\u7b49\u5f85\u5546\u5bb6\u786e\u8ba4\u6536\u8d27");
                        break;
                    case 7:
                        RefundDetailsPresenter.this.getView().showRefundStatus("", "\u9000\u6b3e\u6210\u529f");
                        break;
                    case 8:
                        RefundDetailsPresenter.this.getView().showRefundStatus("", "\u9000\u6b3e\u5173\u95ed");
                        break;
                    case 9:
                        RefundDetailsPresenter.this.getView().showRefundStatus("", "\u5546\u5bb6\u62d2\u7edd\u9000\u6b3e");
                        break;
                    // Any other status, such as 4, leaves the status texts unchanged, but the
                    // record below is still shown.
                    default:
                        break;
                }
                // Runs for every status after the status texts, so the view always receives the
                // texts before the record.
                RefundDetailsPresenter.this.getView().showRefundRecord(refundDetailBean);
            }
        });
    }

    @Override
    public void cancelRefund(String afterId) {
        getApiStore().cancelRefund(afterId, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                // Only success is handled here, and this presenter does not reload the record
                // itself; the view is told to refresh.
                RefundDetailsPresenter.this.getView().refresh();
            }
        });
    }
}
