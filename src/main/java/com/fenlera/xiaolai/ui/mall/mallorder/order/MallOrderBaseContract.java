/*
 * Declares the view and presenter pair shared by mall order screens. The presenter runs order
 * actions such as cancel, delete, remind, delay and confirm receipt, and reports each outcome
 * through the matching View callback with the order id. The View also supplies default navigation
 * to express tracking and to the evaluation screen.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order;

import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;
import com.fenlera.xiaolai.util.UINavUtils;

class MallOrderBaseContract {

    interface View extends BaseStateView {
        /**
         * isSuccess is false when the confirm request failed, so implementations are called on
         * both outcomes.
         */
        void showConfirmGoodsSuccess(String orderId, boolean isSuccess);

        void showRemindDeliverySuccess(String id);

        void showDelaySuccess(String orderId);

        void showDeleteSuccess(String orderId);

        void showCancelSuccess(String id);

        /**
         * Both navigation defaults start from getContext().
         */
        default void gotoExpress(DataListBean data) {
            UINavUtils.navToExpress(getContext(), data);
        }

        default void gotoComment(DataListBean data) {
            // Every argument is read from data: its order id, shop id and order goods.
            UINavUtils.gotoPublicationEvaluationActivity(getContext(), data.getOrderId(), data.getShopId(), data.getOrderGoods());
        }

        void alertCancelOrder(String id);

        void alertDeleteOrder(String id);

        void alertConfirmReceive(String id);

        /**
         * MallOrderBasePresenter passes 4 after a successful payment and 5 when the order was
         * already paid or timed out.
         */
        void gotoOrderPayResult(int result, String orderId);
    }

    interface Presenter<V extends View> extends BaseStatePresenter<V> {
        void handleOperationClicked(DataListBean data, int operationType);

        void remindDelivery(String id);

        void confirmReceiveGoods(String orderId);

        void getOrderPayParams(String mOrderId, String orderId);

        void cancelOrder(String mOrderId, String reason);

        void deleteOrder(String mOrderId);

        void delayReceive(String mOrderId);
    }
}
