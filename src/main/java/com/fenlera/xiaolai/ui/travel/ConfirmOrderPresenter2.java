/*
 * Drives an order confirmation screen: start loads the product's name and price, then
 * fetchPayStatus asks PayToolsV2 whether paying is allowed before creating the order through
 * fetchMakeSureOrder. Order creation branches on the order type: type 2 pays at once with the pay
 * string returned with the order, and other types first fetch pay params for the bracketed order
 * id. Both routes end in payOrder, which hands the string to PayToolsV2 and updates the view only
 * on success. attachView must run before any pay call, because it is what creates mPayTools.
 */
package com.fenlera.xiaolai.ui.travel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenlera.xiaolai.bean.MakeSureOrderBean;
import com.fenlera.xiaolai.bean.OrderPayParams;
import com.fenlera.xiaolai.bean.PayOrderResultBean;
import com.fenlera.xiaolai.bean.ProductDetailBean;
import com.fenlera.xiaolai.bean.TrainOrderBean;
import com.fenlera.xiaolai.http.newHttp.ProgressStateSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.PayToolsV2;

class ConfirmOrderPresenter2 extends
        BaseStatePresenterImpl<ConfirmOrderContract2.View> implements
        ConfirmOrderContract2.Presenter {

    /**
     * Null until attachView sees a Fragment or FragmentActivity view; fetchPayStatus and payOrder
     * use it without a check.
     */
    private PayToolsV2 mPayTools;
    String productId;
    int type;


    /**
     * Passed to showPayOrder; only the type 2 branch writes it, so other types pass whatever it
     * last held, starting at "0".
     */
    private String OrderId = "0";

    public ConfirmOrderPresenter2(final String productId, final int type) {
        this.productId = productId;
        this.type = type;
    }


    @Override
    public void attachView(ConfirmOrderContract2.View view) {
        super.attachView(view);

        // A Fragment view lends its host activity; a view that is neither a Fragment nor a
        // FragmentActivity leaves mPayTools unset.
        if (view instanceof Fragment) {
            mPayTools = new PayToolsV2(view, ((Fragment) view).getActivity(),
                    getApiStore());
        }

        if (view instanceof FragmentActivity) {
            mPayTools = new PayToolsV2(view, (FragmentActivity) view,
                    getApiStore());
        }

    }

    public PayToolsV2 getPayTools() {
        return mPayTools;
    }

    @Override
    public void start() {
        // Uses the id and type given to the constructor.
        fetchProductDetails(productId, type);
    }

    @Override
    public void fetchProductDetails(final String productCode, final int prodType) {
        getApiStore().getProductDetails(productCode, prodType,
                new ProgressStateSubscriber<ProductDetailBean>(getView()) {

                    @Override
                    protected void onSuccess(final ProductDetailBean data) {
                        getView().showProductDetails(data.getProductName(),
                                data.getProductPrice());
                    }
                });
    }

    @Override
    public void fetchMakeSureOrder(final TrainOrderBean trainOrderBean) {

        getApiStore().makeSureOrderNetword(trainOrderBean,
                new StateSubscriber<MakeSureOrderBean>(getView()) {
                    @Override
                    protected void onSuccess(final MakeSureOrderBean data) {
                        final String orderId = data.getOrderId();
                        if (trainOrderBean.getType() == 2) {// type 2 pays directly with the returned pay params
                            OrderId = orderId;

                            final String payParam = data.getPayParam();
                            payOrder(payParam);
                        } else {
                            // The single id is wrapped as a list literal, so order "123" is sent
                            // as "[123]".
                            fetchOrderPayParams("[" + orderId + "]", trainOrderBean.getType());
                        }


                    }
                });
    }


    @Override
    public void fetchPayStatus(final TrainOrderBean trainOrderBean) {
        mPayTools.getPayStatus(new PayToolsV2.OnStatusCheckListener() {
            @Override
            public void onStatusChecked(final boolean canPay) {
                // When the check says paying is not allowed, nothing further happens and no order
                // is created.
                if (canPay) {
                    fetchMakeSureOrder(trainOrderBean);
                }

            }
        });
    }


    @Override
    public void fetchOrderPayParams(final String orderIds, final int type) {
        getApiStore().fetchOrderPayParams(orderIds, type,
                new StateSubscriber<OrderPayParams>(getView()) {

                    @Override
                    protected void onSuccess(final OrderPayParams data) {
                        final String laipayBean = data.getLaipay();
                        payOrder(laipayBean);
                    }
                });
    }

    private void payOrder(final String payParams) {

        mPayTools.payOrder(payParams, new PayToolsV2.OnPayStatusListener() {
            @Override
            public void onResult(final PayOrderResultBean bean,
                                 final PayToolsV2.PayStatus payStatus) {

                // Any status other than SUCCESS is dropped here with no view call.
                if (payStatus == PayToolsV2.PayStatus.SUCCESS) {
                    // PayToolsV2 reports SUCCESS with an empty bean; showPayOrder reads 1 as paid.
                    bean.setPayResult(1);
                    getView().showPayOrder(bean, OrderId);

                }

            }
        });

    }

}
