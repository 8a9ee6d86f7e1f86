package com.fenlera.xiaolai.ui.mall.mallorder.order;

import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

/**
 * Actions shared by the order screens, and the view callbacks the presenter fires after each one
 * succeeds or fails.
 */
class MallOrderBaseContract {

    interface View extends BaseStateView {
        void showConfirmGoodsSuccess(String orderId, boolean isSuccess);

        void showRemindDeliverySuccess(String id);

        void showDelaySuccess(String orderId);

        void showDeleteSuccess(String orderId);

        void showCancelSuccess(String id);

        default void gotoExpress(DataListBean data) { MallOrderBaseContract$View$$CC.gotoExpress(this, data); }

        default void gotoComment(DataListBean data) { MallOrderBaseContract$View$$CC.gotoComment(this, data); }

        void alertCancelOrder(String id);

        void alertDeleteOrder(String id);

        void alertConfirmReceive(String id);

        /**
         * MallOrderBasePresenter sends 4 for a successful payment, and 5 when the order was
         * already paid or has timed out.
         */
        void gotoOrderPayResult(int result, String orderId);
    }

    interface Presenter<V extends View> extends BaseStatePresenter<V> {
        void handleOperationClicked(DataListBean data, int operationType);

        void remindDelivery(String id);

        void confirmReceiveGoods(String orderId);

        /**
         * The first id is used to fetch the pay parameters. The second is only passed on to
         * gotoOrderPayResult.
         */
        void getOrderPayParams(String mOrderId, String orderId);

        void cancelOrder(String mOrderId, String reason);

        void deleteOrder(String mOrderId);

        void delayReceive(String mOrderId);
    }
}
