/*
 * Declares the MVP contract for delivery order screens: a shared view with result callbacks for
 * cancel, delete, confirm and repeat plus a confirmation alert, specialised for a paged list and a
 * single detail, with matching presenters that share the order operations.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.content.DialogInterface;

import com.fenlera.xiaolai.bean.delivery.DeliveryOrder;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrderGood;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class OrderContract {

    interface BaseOrderView extends BaseView {

        void repeatSuccess(int orderId, List<DeliveryOrderGood> goods);

        void cancelSuccess(int orderId);

        void deleteSuccess(int orderId);

        void confirmSuccess(int orderId);

        /**
         * The view shows the message and runs onConfirmListener only if the user confirms, so the
         * presenter passes the action to perform.
         */
        void showAlert(String message, DialogInterface.OnClickListener onConfirmListener);
    }

    interface OrderListView extends BaseOrderView {

        void showOrderList(List<DeliveryOrder> orderList, int hasMore);

        void shownodata();
    }

    interface OrderDetailView extends BaseOrderView {

        void showOrderDetail(DeliveryOrder orderDetail);
    }

    interface BaseOrderPresenter<T extends BaseView> extends BasePresenter<T> {

        /**
         * position is the index of the pressed action button; the detail screen passes 0 for its
         * first button and 1 for its second.
         */
        void doOperation(DeliveryOrder order, int position);

        void cancelOrder(int orderId);

        void deleteOrder(int orderId);

        void confirmOrder(int orderId);

        void repeatOrder(int orderId, List<DeliveryOrderGood> goods);
    }

    interface OrderListPresenter extends BaseOrderPresenter<OrderListView> {

        void fetchOrderList(boolean next);
    }

    interface OrderDetailPresenter extends BaseOrderPresenter<OrderDetailView> {

        void fetchOrderDetail();
    }
}
