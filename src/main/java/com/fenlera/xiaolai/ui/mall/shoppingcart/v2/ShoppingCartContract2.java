/*
 * Pairs the cart screen's View callbacks with the Presenter requests the screen makes. The
 * activity calls Presenter methods for loading, selection, count changes, removal and pre-checkout
 * status checks. Results come back through the View methods.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart.v2;

import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class ShoppingCartContract2 {
    /**
     * Callbacks that show the cart, totals, counts and the outcome of removals and status checks.
     */
    interface View extends BaseView {
        void showCart(List<CartShop> shops);
        void showUserMayLikeGoods(List<ShopGoods> peopleAlsoViewShops);
        void updateGoodCountSuccess(OrderGoodsBean updatedGood);
        void showGoodsCount(int goodsCount);
        void removeGoodsSuccess(List<OrderGoodsBean> removedGoods);
        void removeAllUnavailableGoodsSuccess();
        /**
         * containUnavailableGoods tells the view that the selection includes goods that cannot be
         * checked out.
         */
        void showSelectedCountAndAmount(int selectedCount, String amountFormatted, boolean containUnavailableGoods);
        void someGoodsStatusChanged(List<OrderGoodsBean> disableGoods);
        void allGoodsAvailable();
        void gotoMakeSureOrder(List<CartShop> selectedShops);
    }

    /**
     * Requests from the screen; the removal methods take both the full cart and the goods to act
     * on.
     */
    interface Presenter extends BasePresenter<View> {
        void fetchUserMayLikeGoods();
        void fetchShoppingCart();
        void updateGoodCount(OrderGoodsBean good, int newCount);
        void selectGoods(List<OrderGoodsBean> selectedGoods);
        void removeGoods(List<CartShop> originData, List<OrderGoodsBean> removedGoods);
        void removeAllUnavailableGoods(List<CartShop> originData, List<OrderGoodsBean> unavailableGoods);
        void calculateGoodsCount(List<CartShop> data);
        /**
         * Checks the selected goods against the current cart data before checkout.
         */
        void fetchGoodsStatus(List<OrderGoodsBean> selectedGoods, List<CartShop> data);
    }
}
