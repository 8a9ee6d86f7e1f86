/*
 * A second presenter and view pair for the order confirmation screen. Its presenter uses fetch and
 * confirm method names, and fetchShopDetail takes a double. Its view adds confirmPaySuccess and
 * has no addBoxGood or setBuyButtonEnable.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;
import com.fenlera.xiaolai.ui.delivery.order.adapter.OrderDetailExtraAdapter;

import java.util.List;

class OrderConfirmContract2 {
    interface OrderConfirmPresenter extends BaseStatePresenter<OrderConfirmView> {
        void fetchDefaultReceiver();

        /**
         * Takes the same receiver texts and message as tryPay in OrderConfirmContract.
         */
        void confirmPay(String mTvUserName, String mTvUserMobile, String mTvUserAddress, String msg);

        void fetchShopDetail(double value);
    }

    interface OrderConfirmView extends BaseStateView {

        /**
         * Reports success with a user id string and an int named out_order_number, alongside the
         * separate paySuccess below.
         */
        void confirmPaySuccess(String userId, int out_order_number);

        void paySuccess(int orderId);

        void showExtra(List<OrderDetailExtraAdapter.Extra> extra);

        void showShopInfo(DeliveryShop deliveryShop);

        void showAmount(double total);

        void showDefaultReceiver(AddressBean addressBean);

        void whenNoReceiverInfo();
    }
}
