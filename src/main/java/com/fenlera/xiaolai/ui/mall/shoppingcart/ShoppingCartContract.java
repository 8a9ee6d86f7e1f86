/*
 * Declares the contract between the shopping-cart screen and its presenter. The presenter loads
 * the cart, the recommendations and the stock status and works out totals, then reports back
 * through the View callbacks. Cart data moves as lists of CartShop. In the presenter shown here, a
 * shop id of -1 marks the group that holds unavailable goods.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart;

import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

interface ShoppingCartContract {
    interface View extends BaseStateView {

        void showCart(List<CartShop> cart);

        /**
         * In the presenter shown here, the boolean is true when any counted item has a goods
         * status other than 1.
         */
        void showSelectedCountAndAmount(int selectedCount, String amount, boolean totalCount);

        void showGoodsCount(int count);

        void gotoMakeSureOrder(List<CartShop> selectedGoodsList);

        void allGoodsAvailable();

        void someGoodsStatusChanged(List<OrderGoodsBean> invalidGoodsList);

        void updateGoodCountSuccess(OrderGoodsBean item);

        //加载更多的 猜你喜欢
        void showUserMayLikeGoods(List<ShopGoods> shopGoodList, int pageIndex, int pageCount);

        void removeGoodsSuccess(List<OrderGoodsBean> selectedGoodsList);

        /**
         * Holds one value per shop, in cart order, with 0.0 for a shop that has no goods.
         */
        void setShopDeliverFeeFreeOrNot(List<Double> shopDeliverFeeFree);

        void removeAllUnavailableGoodsSuccess();

    }

    interface Presenter extends BaseStatePresenter<View> {
        void getShoppingCart();


        void fetchGoodsStatus(List<OrderGoodsBean> selectedGoodsList, List<CartShop> cartShopList);

        //根据groupId修改库存数量
        void updateGoodCount(OrderGoodsBean item, int count);

        void calculateGoodsCount(List<CartShop> cartShops);

        //删除指定商品
        void removeGoods(List<CartShop> showingItemList, List<OrderGoodsBean> selectedGoodsList);

        //删除全部无效商品
        void removeAllUnavailableGoods(List<CartShop> cartShopList, List<OrderGoodsBean> invalidGoodsList);

        void selectGoods(List<CartShop> cart);

        //拉取猜你喜欢
        void getUserMayLikeGoods();
    }
}
