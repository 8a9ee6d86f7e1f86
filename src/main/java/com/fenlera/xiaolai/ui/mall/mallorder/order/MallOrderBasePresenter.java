/*
 * Implements the shared order actions for mall order screens. Each action calls the matching
 * getApiStore() method with a ProgressSubscriber bound to the view and, on success, reports the
 * order id back through a View callback. Paying takes two steps: getOrderPayParams fetches an
 * OrderPayParam, then payOrder hands its laipay value to PayToolsV2 and maps the pay status to a
 * result code for gotoOrderPayResult. PayToolsV2 is created in attachView from the view's
 * activity, so attachView must run before any payment.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenlera.xiaolai.bean.PayOrderResultBean;
import com.fenlera.xiaolai.bean.mall.OrderPayParam;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.PayToolsV2;
import com.fenlera.xiaolai.util.ToastUtils;

public abstract class MallOrderBasePresenter<V extends MallOrderBaseContract.View> extends BaseStatePresenterImpl<V> implements MallOrderBaseContract.Presenter<V> {

    /**
     * Set only in attachView, and only when the view is a Fragment or a FragmentActivity;
     * otherwise it stays null.
     */
    private PayToolsV2 mPayTools;

    @Override
    public void attachView(V view) {
        super.attachView(view);
        if (view instanceof Fragment) {
            // A Fragment supplies its host activity through getActivity(), which is null if the
            // fragment is not attached at this point.
            mPayTools = new PayToolsV2(view, ((Fragment) view).getActivity(),getApiStore());
        }
        if (view instanceof FragmentActivity) {
            mPayTools = new PayToolsV2(view, (FragmentActivity) view,getApiStore());
        }
    }

    public PayToolsV2 getPayTools() {
        return mPayTools;
    }


    @Override
    public void remindDelivery(String orderId) {
        getApiStore().remindDelivery(orderId, new ProgressSubscriber<Object>(getView()) {

            @Override
            protected void onSuccess(Object o) {
                // Shows a long toast before notifying the view.
                ToastUtils.showMessageLong("提醒成功！");
                getView().showRemindDeliverySuccess(orderId);
            }

        });
    }

    @Override
    public void confirmReceiveGoods(String orderId) {
        getApiStore().confirmReceiveGood(orderId, new ProgressSubscriber<Object>(getView()) {

            @Override
            protected void onSuccess(Object o) {
                getView().showConfirmGoodsSuccess(orderId,true);
            }

            @Override
            protected void onFailed(ExceptionHandle.ResponseThrowable e) {
                // super.onFailed keeps the base failure handling, and the view is then told with
                // isSuccess false so it can react to the failure too.
                super.onFailed(e);
                getView().showConfirmGoodsSuccess(orderId,false);
            }
        });
    }

    private void payOrder(String laipay, String orderId) {
        mPayTools.payOrder(laipay, new PayToolsV2.OnPayStatusListener() {
            @Override
            public void onResult(PayOrderResultBean bean, PayToolsV2.PayStatus status) {
                // -1 means no navigation. SUCCESS gives 4, and PAID_ALREADY and ORDER_TIMEOUT both
                // give 5. Any other status leaves -1, so the callback returns without calling
                // gotoOrderPayResult.
                int result = -1;
                switch (status) {
                    case SUCCESS:
                        result = 4;
                        break;
                    case PAID_ALREADY:
                    case ORDER_TIMEOUT:
                        result = 5;
                        break;
                }
                if (result != -1) {
                    getView().gotoOrderPayResult(result,orderId);
                }
            }

            @Override
            public void onOrderCancelled() {
                // Both cancellation callbacks just delegate to the shared defaults in
                // PayToolsV2.BaseListener.
                PayToolsV2.OnPayStatusListener.super.onOrderCancelled();
            }

            @Override
            public void onPayCancelled() {
                PayToolsV2.OnPayStatusListener.super.onPayCancelled();
            }
        });
    }

    @Override
    public void getOrderPayParams(String mOrderId, String orderId) {
        getApiStore().getOrderPayParam(mOrderId, new ProgressSubscriber<OrderPayParam>(getView()) {

            @Override
            protected void onSuccess(OrderPayParam param) {
                // Only the laipay value from the response is used, and it is the second argument,
                // orderId rather than mOrderId, that later reaches gotoOrderPayResult.
                payOrder(param.getLaipay(), orderId);
            }
        });
    }

    @Override
    public void cancelOrder(String orderId, String reason) {
        // The reason string goes straight to the API, and on success only the id is passed back to
        // the view.
        getApiStore().cancelOrder(orderId, reason, new ProgressSubscriber<Object>(getView()) {

            @Override
            protected void onSuccess(Object o) {
                getView().showCancelSuccess(orderId);
            }
        });
    }

    @Override
    public void deleteOrder(String orderId) {
        getApiStore().deleteOrder(orderId, new ProgressSubscriber<Object>(getView()) {

            @Override
            protected void onSuccess(Object o) {
                getView().showDeleteSuccess(orderId);
            }
        });
    }

    @Override
    public void delayReceive(String orderId) {
        // Like the other order actions, only success reaches the view, and failures are left to
        // the ProgressSubscriber's own handling.
        getApiStore().delayReceive(orderId, new ProgressSubscriber<Object>(getView()) {

            @Override
            protected void onSuccess(Object o) {
                getView().showDelaySuccess(orderId);
            }
        });
    }
}
