/*
 * Pairs the confirm-order screen with its presenter. The presenter offers product-detail,
 * order-confirmation, pay-parameter and pay-status fetches. The view receives the product's name
 * and price, plus the pay result with its order number.
 */
package com.fenlera.xiaolai.ui.travel;

import com.fenlera.xiaolai.bean.PayOrderResultBean;
import com.fenlera.xiaolai.bean.TrainOrderBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class ConfirmOrderContract2 {

    interface View extends BaseStateView {
        //显示产品详情
        void showProductDetails(String productName, double productPrice);

        /**
         * orderSn arrives as text, and the medical-order path in the activity parses it as an
         * integer.
         */
        void showPayOrder(PayOrderResultBean payOrderResultBean,String orderSn);
    }

    interface Presenter extends BaseStatePresenter<View> {
        //获取产品详情
        void fetchProductDetails(String productId, int type);

        //获取订单确认数据
        void fetchMakeSureOrder(TrainOrderBean trainOrderBean);

        //获取订单支付参数
        void fetchOrderPayParams(String orderSn, int type);

        //获取订单支付状态
        void fetchPayStatus(TrainOrderBean trainOrderBean);
    }

}
