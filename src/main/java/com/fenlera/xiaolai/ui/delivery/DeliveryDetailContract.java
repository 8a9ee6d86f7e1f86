/*
 * Declares the view and presenter roles for the delivery shop detail screen: the presenter loads
 * shop data and changes or clears the cart, and the view is told of each result.
 */
package com.fenlera.xiaolai.ui.delivery;

import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

/**
 * @描述 外卖详细contract
 */

public class DeliveryDetailContract {

    interface View extends BaseView {
        void showShopInfo(DeliveryShop bean);

        void addSuccess(DeliveryShopGood.GoodBean good, boolean isAdd);
        /**
         * Unlike addSuccess, the new count arrives here as a String, together with list positions.
         */
        void addSuccessInCart(int position, boolean isAddFromCart, String count, int menuPosition);

        void clearSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void fetchShopData(int shop_id);

        void addCart(DeliveryShopGood.GoodBean good, boolean isAdd);

        void addCartInCart(int position, boolean isAdd, int dishId, String dishCount, int menuPosition);

        void clearCart(int shop_id);
    }
}
