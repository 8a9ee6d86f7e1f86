/*
 * Declares the confirm-order contract. The presenter fetches product details, confirms an order,
 * gets payment parameters and checks payment status. It reports back through the view's two
 * display callbacks.
 */
package com.fenlera.xiaolai.ui.travel;

import com.fenlera.xiaolai.bean.PayOrderResultBean;
import com.fenlera.xiaolai.bean.TrainOrderBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class ConfirmOrderContract {

    interface View extends BaseView {

        // 根据不同类型，获取商品信息
        void showProductDetails(String productName, double productPrice);

        // 支付商品
        void showPayOrder(PayOrderResultBean payOrderResultBean, String orderId);
    }

    /**
     * Both nested interfaces have no access modifier, so they are package-private and only
     * reachable from this package.
     */
    interface Presenter extends BasePresenter<View> {

        // 获取商品详情信息
        void fetchProductDetails(String productId, int type);

        // 确认订单
        void fetchMakeSureOrder(TrainOrderBean trainOrderBean);

        // 支付
        void fetchOrderPayParams(String orderId, int type);

        // 检查是否支付
        void fetchPayStatus(TrainOrderBean trainOrderBean);
    }
}
