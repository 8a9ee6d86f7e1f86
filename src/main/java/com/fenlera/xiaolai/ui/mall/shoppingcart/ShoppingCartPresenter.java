/*
 * Loads and edits the shopping cart through the API store and sends each result to the view. start
 * loads the cart and the first page of recommendations. A count update, a removal or a settlement
 * check each makes one request. On success it changes the beans or lists that were passed in and
 * calls the matching view callback. Unavailable goods sit in a synthetic CartShop with shop id -1
 * in the same list as the real shops, so the goods count includes them. mPageIndex is the only
 * state kept between calls, and it drives the recommendation paging.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart;

import android.text.TextUtils;

import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.bean.mall.FetchGoodStatusRequest;
import com.fenlera.xiaolai.bean.mall.GoodSaleStatusBean;
import com.fenlera.xiaolai.bean.mall.ShopCart;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.http.newHttp.BaseSubscriber2;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.ArithUtils;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.TextNumUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShoppingCartPresenter extends BaseStatePresenterImpl<ShoppingCartContract.View> implements ShoppingCartContract.Presenter {
    /**
     * Next recommendation page to request, counting from 1. It only moves forward after a page
     * loads successfully.
     */
    private int mPageIndex = 1;

    @Override
    public void start() {
        getShoppingCart();
        getUserMayLikeGoods();
    }

    @Override
    public void getShoppingCart() {
        getApiStore().getShopCart(new BaseSubscriber2<ShopCart>() {
            @Override
            protected void onSuccess(ShopCart shopCart) {
                List<CartShop> validList = shopCart.getValidGoods();
                List<OrderGoodsBean> invalidGoodsInfoList = shopCart.getInvalidGoods();
                shopCart.setValidGoods(validList);
                shopCart.setInvalidGoods(invalidGoodsInfoList);
                // Unavailable goods are added at the end as a pseudo-shop with id -1, so the view
                // shows them in the same list. If there are none, no extra group is added.
                if (!invalidGoodsInfoList.isEmpty()) {
                    CartShop cartShop = new CartShop();
                    cartShop.setShopId(-1);
                    cartShop.setGoodsInfoList(invalidGoodsInfoList);
                    validList.add(cartShop);
                }
                // Shop id -1 and goods status -1 are how later code tells these items apart as
                // unavailable.
                for (OrderGoodsBean item : invalidGoodsInfoList) {
                    item.setShopId(-1);
                    item.setGoodsStatus(-1);
                }

                getView().showCart(validList);
                // The count includes the unavailable group. For example, shops holding 3 and 2
                // goods plus 1 invalid item give 6.
                calculateGoodsCount(validList);
            }
        });
    }

    @Override
    public void getUserMayLikeGoods() {
        // The page size is fixed at 10.
        getApiStore().getUserMayLikeGoods(mPageIndex, 10, new StateSubscriber<BasePageBean<ShopGoods>>(getView()) {
            @Override
            protected void onSuccess(BasePageBean<ShopGoods> shopGoodsDataPageBean) {
                // The page number passed is the one just loaded, taken before the increment. On
                // the first call it is 1.
                getView().showUserMayLikeGoods(shopGoodsDataPageBean.getDataList(),
                        mPageIndex,
                        shopGoodsDataPageBean.getPageCount());
                mPageIndex++;
            }
        });
    }

    @Override
    public void fetchGoodsStatus(final List<OrderGoodsBean> selectedGoodsList, final List<CartShop> cartShopList) {
        StatisticManager.onStatisticEvent("Click_Cart_Settlement");
        // Builds one request entry per selected item, carrying its goods id, group id and count.
        List<FetchGoodStatusRequest> fetchGoodStatusRequests = new ArrayList<>(selectedGoodsList.size());
        for (OrderGoodsBean item : selectedGoodsList) {
            fetchGoodStatusRequests.add(new FetchGoodStatusRequest(item.getGoodsId(), item.getGroupId(), item.getCount()));
        }
        getApiStore().getGoodAvailable(fetchGoodStatusRequests, new ProgressSubscriber<List<OrderGoodsBean>>(getView()) {
            @Override
            protected void onSuccess(List<OrderGoodsBean> invalidGoodsList) {
                if (CollectionUtils.isEmpty(invalidGoodsList)) {
                    getView().allGoodsAvailable();
                } else {
                    CartShop invalidCartShop = null;
                    // Reuses the cart's existing -1 group if there is one, taking the last one
                    // when there are several. Otherwise the next lines create a new group.
                    for (CartShop cartShop : cartShopList) {
                        if (cartShop.getShopId() == -1) {
                            invalidCartShop = cartShop;
                        }
                    }
                    if (invalidCartShop == null) {
                        invalidCartShop = new CartShop();
                        invalidCartShop.setShopId(-1);
                    }
                    // Each invalid good in the response is matched to the selected items by both
                    // goods id and group id. A matching item is marked -1, moved into the
                    // unavailable group and removed from selectedGoodsList. The caller's list
                    // therefore shrinks to the selection that is still available.
                    for (OrderGoodsBean invalidGood : invalidGoodsList) {
                        Iterator<OrderGoodsBean> iterator = selectedGoodsList.iterator();
                        while (iterator.hasNext()) {
                            OrderGoodsBean selected = iterator.next();
                            if (invalidGood.getGoodsId().equals(selected.getGoodsId()) && invalidGood.getGroupId().equals(selected.getGroupId())) {
                                selected.setGoodsStatus(-1);
                                selected.setShopId(-1);
                                invalidCartShop.getGoodsInfoList().add(selected);
                                iterator.remove();
                            }
                        }
                    }
                    getView().someGoodsStatusChanged(invalidGoodsList);
                }
            }
        });

    }

    @Override
    public void updateGoodCount(final OrderGoodsBean item, final int count) {
        // The server count changes first. Stock is queried only after that succeeds, and the
        // item's local count is set only after the stock query succeeds.
        getApiStore().updateShopCartCount(item.getCarId(), count, new BaseSubscriber2<Object>() {
            @Override
            protected void onSuccess(Object o) {
                queryGoodsStockByGroupId(item, count);
            }
        });
    }

    private void queryGoodsStockByGroupId(final OrderGoodsBean item, final int count) {
        // The last argument is true when the item's group id equals its goods id.
        getApiStore().getGoodsStockByGroupId(item.getGroupId(), count, TextUtils.equals(item.getGroupId(), item.getGoodsId()), new ProgressSubscriber<GoodSaleStatusBean>(getView()) {
            @Override
            protected void onSuccess(GoodSaleStatusBean goodSaleStatusBean) {
                // The sale status comes from the stock response, so an item can become unavailable
                // after its count changes.
                item.setGoodsStatus(goodSaleStatusBean.getIsSale());
                item.setCount(count);
                getView().updateGoodCountSuccess(item);
            }
        });
    }

    @Override
    public void calculateGoodsCount(List<CartShop> cartShops) {
        int count = 0;
        for (CartShop cartShop : cartShops) {
            count += cartShop.getGoodsInfoList().size();
        }
        getView().showGoodsCount(count);

    }

    @Override
    public void removeGoods(List<CartShop> showingItemList, final List<OrderGoodsBean> selectedGoodsList) {
        StatisticManager.onStatisticEvent("Delete_Cart_Goods");
        getApiStore().removeGoodsFromCart(getCarIds(selectedGoodsList), new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().removeGoodsSuccess(selectedGoodsList);
                // Runs after the removeGoodsSuccess callback, so the count reflects whatever the
                // view has done to showingItemList by then.
                calculateGoodsCount(showingItemList);
            }
        });
    }

    @Override
    public void removeAllUnavailableGoods(List<CartShop> cartShopList, List<OrderGoodsBean> invalidGoodsList) {
        StatisticManager.onStatisticEvent("Delete_Cart_Goods");
        getApiStore().removeGoodsFromCart(getCarIds(invalidGoodsList), new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().removeAllUnavailableGoodsSuccess();
                calculateGoodsCount(cartShopList);
            }
        });
    }

    private static long[] getCarIds(List<OrderGoodsBean> selectedGoodsList) {
        // Car ids keep the order of the list. An empty list gives an empty array.
        long[] carIds = new long[selectedGoodsList.size()];
        for (int i = 0, size = selectedGoodsList.size(); i < size; i++) {
            carIds[i] = selectedGoodsList.get(i).getCarId();
        }
        return carIds;
    }

    @Override
    public void selectGoods(List<CartShop> cart) {
        List<Double> shopDeliverFeeFree = new ArrayList<>();
        double amount = 0.0;
        int selectedCount = 0;
        boolean isTotalCount = false;
        // Each shop's amount is price times goods count, summed with ArithUtils. For example,
        // items "12.5"×2 and "3"×1 give 28.0. An empty shop adds 0.0, so the per-shop list is
        // [28.0, 0.0], the total is 28.0 and selectedCount is 3.
        for (CartShop cartShop : cart) {
            if (cartShop.getGoodsInfoList().size() == 0) {
                shopDeliverFeeFree.add(0.0);
                continue;
            }
            // amount of this shop only
            double shopAmount = 0.0;
            for (OrderGoodsBean item : cartShop.getGoodsInfoList()) {
                shopAmount = ArithUtils.add(shopAmount, ArithUtils.mul(parseDouble(item.getSpecPrice()), item.getGoodsCount()));
                selectedCount++;
                // Once any item's status is not 1, the flag stays true for the rest of the loop.
                if (!isTotalCount) {
                    isTotalCount = item.getGoodsStatus() != 1;
                }
            }
            shopDeliverFeeFree.add(shopAmount);
        }
        for (Double free : shopDeliverFeeFree) {
            amount = ArithUtils.add(amount, free);
        }
        getView().setShopDeliverFeeFreeOrNot(shopDeliverFeeFree);
        getView().showSelectedCountAndAmount(selectedCount, TextNumUtils.setTextPrice(amount), isTotalCount);
    }

    /**
     * Returns 0.0 for a null or unparsable price, so such items add nothing to the totals.
     */
    private static double parseDouble(String str) {
        double d;
        try {
            d = Double.parseDouble(str);
        } catch (Exception e) {
            d = 0.0;
        }
        return d;
    }
}
