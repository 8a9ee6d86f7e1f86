/*
 * Runs the actions offered on a delivery order, choosing one from the order's status and a 0/1
 * operation code. Cancel, delete and confirm go through OrderModelImpl. Each success first posts
 * an OrderEvent with the order's new status on the default EventBus, then reports to the view.
 * Repeat makes no request and passes the shop and goods straight to the view. attachView must run
 * before any action, because it creates the model.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.support.annotation.IntRange;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrder;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrderGood;
import com.fenlera.xiaolai.constant.DeliveryOrderStatus;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.delivery.model.OrderModelImpl;
import com.fenlera.xiaolai.ui.delivery.order.event.OrderEvent;
import com.fenlera.xiaolai.util.ResUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class BaseOrderPresenter<T extends OrderContract.BaseOrderView>
        extends BasePresenterImpl<T>
        implements OrderContract.BaseOrderPresenter<T> {

    /**
     * Null until attachView runs. After that it serves every request this presenter makes.
     */
    protected OrderModelImpl mOrderModel;

    @Override
    public void attachView(T t) {
        // The model is built from the view's context and registered through addModel before the
        // base class attaches the view.
        mOrderModel = new OrderModelImpl(t.getContext());
        addModel(mOrderModel);
        super.attachView(t);
    }

    /**
     * operation is 0 or 1 as annotated. UN_ORDER and UN_DELIVERY with 1 ask first, then cancel.
     * DELIVERING with 1 confirms without asking. CANCELLED and COMPLETED with 0 ask, then delete;
     * any other value repeats. Any other status/operation pair does nothing. For example,
     * COMPLETED with 1 calls repeatOrder(shopId, goodsList).
     */
    @Override
    public void doOperation(DeliveryOrder orderBean, @IntRange(from = 0, to = 1) int operation) {
        if (orderBean == null) {
            return;
        }
        DeliveryOrderStatus status = DeliveryOrderStatus.fromValue(orderBean.getStatus());
        // Captured once so the dialog lambdas below can use it after this method returns.
        final int orderId = orderBean.getOrderId();
        switch (status) {
            case UN_ORDER:
            case UN_DELIVERY:
                if (operation == 1) {
                    // Cancelling happens only from the dialog's listener; the dialog and which
                    // arguments are ignored.
                    getView().showAlert(ResUtils.getString(R.string.delivery_order_cancel_alert), (dialog, which) -> {
                        cancelOrder(orderId);
                    });
                }
                break;
            case DELIVERING:
                if (operation == 1) {
                    confirmOrder(orderId);
                }
                break;
            case CANCELLED:
            case COMPLETED:
                if (operation == 0) {
                    getView().showAlert(ResUtils.getString(R.string.delivery_order_delete_alert), (dialog, which) -> {
                        deleteOrder(orderId);
                    });
                } else {
                    repeatOrder(orderBean.getShopId(), orderBean.getGoodsList());
                }
                break;
        }
    }

    @Override
    public void cancelOrder(int orderId) {
        // onNext runs only when the request delivers a response. Error handling is left to
        // SimpleSubscriber, which is given the view.
        mOrderModel.cancelOrder(orderId, new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Other subscribers learn the order is now CANCELLED before this view is told.
                EventBus.getDefault().post(new OrderEvent(orderId, DeliveryOrderStatus.CANCELLED));
                getView().cancelSuccess(orderId);
            }
        });
    }

    @Override
    public void deleteOrder(int orderId) {
        mOrderModel.deleteOrder(orderId, new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // A deleted order is announced with the DELETED status.
                EventBus.getDefault().post(new OrderEvent(orderId, DeliveryOrderStatus.DELETED));
                getView().deleteSuccess(orderId);
            }
        });
    }

    @Override
    public void confirmOrder(int orderId) {
        mOrderModel.confirmOrder(orderId, new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Confirming a delivering order is announced as COMPLETED.
                EventBus.getDefault().post(new OrderEvent(orderId, DeliveryOrderStatus.COMPLETED));
                getView().confirmSuccess(orderId);
            }
        });
    }

    /**
     * No network call and no event; the view gets the shop id and goods list unchanged.
     */
    @Override
    public void repeatOrder(int shopId, List<DeliveryOrderGood> goodBeanList) {
        getView().repeatSuccess(shopId, goodBeanList);
    }
}
