/*
 * Declares the presenter and view interfaces for the order confirmation screen.
 * OrderConfirmActivity implements the view and calls the presenter.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;
import com.fenlera.xiaolai.ui.delivery.order.adapter.OrderDetailExtraAdapter;

import java.util.List;

class OrderConfirmContract {
    interface OrderConfirmPresenter extends BaseStatePresenter<OrderConfirmView> {
        void getDefaultReceiver();

        /**
         * Receives the receiver name, mobile and address as the texts shown on screen, plus the
         * buyer's message. OrderConfirmActivity calls it only while a receiver is shown.
         */
        void tryPay(String mTvUserName, String mTvUserMobile, String mTvUserAddress, String msg);

        void getShopDetail();
    }

    interface OrderConfirmView extends BaseStateView {
        void paySuccess(int orderId);

        void showExtra(List<OrderDetailExtraAdapter.Extra> extra);

        /**
         * Lets the presenter append one GoodBean to the goods list the screen displays.
         */
        void addBoxGood(DeliveryShopGood.GoodBean pack);

        void setBuyButtonEnable(boolean canBuy);

        void showShopInfo(DeliveryShop deliveryShop);

        void showAmount(double total);

        void showDefaultReceiver(AddressBean addressBean);

        /**
         * The activity responds by hiding the receiver block, which stops payment.
         */
        void whenNoReceiverInfo();
    }
}
