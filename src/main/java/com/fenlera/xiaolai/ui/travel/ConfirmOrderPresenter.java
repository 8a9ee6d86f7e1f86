/*
 * Drives the confirm-order screen: it loads product details, submits the order, gets payment
 * parameters and starts payment, reporting results to the attached view. attachView must run
 * first, because it creates the model and the PayTools helper that the other methods use. For type
 * 2, the confirm response already carries payment parameters; other types make a second request
 * with the order id wrapped in brackets. detachView cancels the model's requests and destroys
 * PayTools.
 */
package com.fenlera.xiaolai.ui.travel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.PayOrderResultBean;
import com.fenlera.xiaolai.bean.TrainOrderBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.delivery.order.PayTools;
import com.fenlera.xiaolai.ui.travel.model.ConfirmOrderModel;
import com.fenlera.xiaolai.ui.travel.model.ConfirmOrderModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

class ConfirmOrderPresenter extends BasePresenterImpl<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {

    private ConfirmOrderModel confirmOrderModel;
    private PayTools mPayTools;
    /**
     * Order id handed to showPayOrder after a successful payment. It starts as "0" and is assigned
     * only on the type-2 confirm path.
     */
    private String OrderId = "0";

    @Override
    public void attachView(ConfirmOrderContract.View view) {
        super.attachView(view);
        // A fresh model is created on every attach, and detachView uses it to cancel requests.
        confirmOrderModel = new ConfirmOrderModelImpl();

        // Both checks run independently. A Fragment view gets PayTools built with its host
        // activity, while a FragmentActivity view is passed as its own activity.
        if (view instanceof Fragment) {
            mPayTools = new PayTools(view, ((Fragment) view).getActivity());
        }
        if (view instanceof FragmentActivity) {
            mPayTools = new PayTools(view, (FragmentActivity) view);
        }
    }

    @Override
    public void fetchProductDetails(String productId, int type) {
        // The progress dialog is shown in onReStart and dismissed in onCompleted or onError.
        confirmOrderModel.getProductDetails(getView().getContext(), productId, type, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onNext(BaseResponse baseResponse){
                // The response data is cast to String and parsed as JSON. getDoubleValue yields 0
                // when productPrice is absent.
                JSONObject jsonObject = JSON.parseObject((String)baseResponse.getData());
                String productName = jsonObject.getString("productName");
                double productPrice = jsonObject.getDoubleValue("productPrice");
                getView().showProductDetails(productName,productPrice);
            }
        });
    }

    @Override
    public void fetchMakeSureOrder(TrainOrderBean trainOrderBean) {
        confirmOrderModel.makeSureOrderNetword(getView().getContext(), trainOrderBean, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                JSONObject jsonObject = JSON.parseObject((String) baseResponse.getData());
                String orderId = jsonObject.getString("orderId");
                // Type 2 takes the payment parameters straight from the confirm response under
                // payParam, so no second request is made.
                if (trainOrderBean.getType() == 2) {
                    OrderId = orderId;
                    String payParams = jsonObject.getString("payParam");
                    payOrder(payParams);
                    return;
                }
                // 通过orderId 调用支付方法接口
                fetchOrderPayParams("[" + orderId + "]", trainOrderBean.getType());
            }
        });
    }

    private void payOrder(String payParams) {
        // Only a SUCCESS status reaches the view; every other status is ignored here.
        mPayTools.payOrder(payParams, new PayTools.OnPayStatusListener() {
            @Override
            public void onResult(PayOrderResultBean payOrderResultBean, PayTools.PayStatus payStatus) {
                if (payStatus == PayTools.PayStatus.SUCCESS) {
                    getView().showPayOrder(payOrderResultBean, OrderId);
                }

            }
        });
    }

    @Override
    public void fetchPayStatus(TrainOrderBean trainOrderBean) {
        // Once PayTools reports a payment, the order is submitted again with the same bean; a
        // false result does nothing.
        mPayTools.getPayStatus(new PayTools.OnStatusCheckListener() {
            @Override
            public void onStatusChecked(boolean payStatus) {
                if (payStatus) {
                    fetchMakeSureOrder(trainOrderBean);
                }
            }
        });
    }


    /**
     * 获取支付参数
     */
    @Override
    public void fetchOrderPayParams(String orderId, int type) {
        // Unlike the other two requests, this one leaves the progress dialog alone, and a failure
        // only shows a toast.
        confirmOrderModel.getOrderPayParamsNetword(getView().getContext(), orderId, type,
                new BaseSubscriber(getView().getContext()) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onReStart() {
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        ToastUtils.showMessageLong(e.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        JSONObject jsonObject = JSON.parseObject((String)baseResponse.getData());
                        // The payment parameters sit under the laipay key and go to the same
                        // payOrder path as the type-2 flow.
                        String payParams = jsonObject.getString("laipay");
                        payOrder(payParams);
                    }
                });

    }

    @Override
    public void detachView() {
        // Requests are cancelled before the view is detached, so their callbacks are not expected
        // to reach getView after detach.
        confirmOrderModel.cancel();

        mPayTools.destroy();

        super.detachView();
    }
}
