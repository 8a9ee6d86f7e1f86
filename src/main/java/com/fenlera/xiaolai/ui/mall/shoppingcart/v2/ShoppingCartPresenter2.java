/*
 * Drives a shopping-cart screen. It asks the cart model for data, parses each response's JSON
 * string with fastjson, and pushes the results to the attached view. Unavailable goods are
 * gathered into one pseudo shop whose shop id is -1, both when the cart loads and when a
 * settlement check reports changed goods, and each moved good also gets shop id and status -1. The
 * model exists only after attachView, so every fetch needs that call first. Counts and selected
 * totals are recomputed from lists the caller passes in, and the only other state kept here is the
 * recommendation page cursor.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart.v2;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.mall.GoodSaleStatusBean;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.bean.mall.FetchGoodStatusRequest;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.ArithUtils;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShoppingCartPresenter2 extends BasePresenterImpl<ShoppingCartContract2.View> implements
        ShoppingCartContract2.Presenter {
    private ShoppingCartModelImp mShoppingCartModel;
    /**
     * Next recommendation page to request. It starts at 1 and advances only when a page is
     * actually shown.
     */
    private int mPageIndex = 1;

    @Override
    public void attachView(ShoppingCartContract2.View view) {
        super.attachView(view);
        // Every other method calls this model, so calling them before attachView fails with a
        // NullPointerException.
        mShoppingCartModel = new ShoppingCartModelImp(view.getContext());
        addModel(mShoppingCartModel);
    }

    @Override
    public void clickBaseButton(View v) {

    }

    @Override
    public void fetchShoppingCart() {
        mShoppingCartModel.fetchShoppingCart(new SimpleSubscriber(getView(), false) {
            @Override
            public void onNext(BaseResponse data) {
                // The payload is a JSON string holding two arrays: validGoods, already grouped as
                // shops, and invalidGoods as a flat list of goods.
                JSONObject cartJson = JSON.parseObject((String) data.getData());
                JSONArray validGoods = cartJson.getJSONArray("validGoods");
                List<CartShop> validCartShopList = new ArrayList<>(validGoods.toJavaList
                        (CartShop
                                .class));
                JSONArray invalidGoods = cartJson.getJSONArray("invalidGoods");
                // Invalid goods become one extra shop appended after the valid ones, so in this
                // list it comes last. A missing or empty array adds no shop.
                if (invalidGoods != null && !invalidGoods.isEmpty()) {
                    List<OrderGoodsBean> invalidGoodsList = new ArrayList<>(invalidGoods
                            .toJavaList
                                    (OrderGoodsBean.class));
                    if (!invalidGoodsList.isEmpty()) {
                        CartShop invalidShop = new CartShop();
                        //失效的商品默认店铺Id为-1
                        invalidShop.setShopId(-1);
                        invalidShop.setGoodsInfoList(invalidGoodsList);
                        validCartShopList.add(invalidShop);
                    }
                    // Marking runs after the shop is built, but the shop holds these same objects,
                    // so its goods also carry shop id and status -1.
                    for (OrderGoodsBean orderGoodsBean : invalidGoodsList) {
                        orderGoodsBean.setShopId(-1);
                        orderGoodsBean.setGoodsStatus(-1);
                    }
                }
                getView().showCart(validCartShopList);

                // The count includes the invalid shop's goods, since that shop is now part of the
                // list.
                calculateGoodsCount(validCartShopList);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                getView().completeLoading();
            }

        });
    }


    @Override
    public void fetchUserMayLikeGoods() {

        // Requests page mPageIndex with 10 items per page.
        mShoppingCartModel.fetchUserMayLikeGoods(mPageIndex, 10,
                new SimpleSubscriber(getView(), false) {
                    @Override
                    public void onNext(BaseResponse data) {
                        BasePageBean<ShopGoods> basePageBean = JSON.parseObject((String) data
                                        .getData(),
                                new TypeReference<BasePageBean<ShopGoods>>() {
                                });
                        if (basePageBean.getDataList().size() != 0) {
                            //有数据
                            getView().hideNoData();
                        }
                        // Pages are shown and the cursor advanced only while within pageCount. For
                        // example, with pageCount 3, calls one to three show pages 1 to 3; later
                        // calls only toast that all is loaded and leave the cursor at 4.
                        if (mPageIndex <= basePageBean.getPageCount()) {
                            getView().showUserMayLikeGoods(basePageBean.getDataList());
                            mPageIndex++;
                        } else if (mPageIndex > basePageBean.getPageCount()) {
                            ToastUtils.showMessageShort("已经全部加载完毕");
                        }
                    }
                });
    }

    @Override
    public void fetchGoodsStatus(List<OrderGoodsBean> orderGoodsBeans,
                                 final List<CartShop> cartShopList) {
        // The settlement click is recorded before the request is sent, so it is counted even if
        // the request fails.
        StatisticManager.onStatisticEvent("Click_Cart_Settlement");
        List<FetchGoodStatusRequest> requests = new ArrayList<>(orderGoodsBeans.size());
        for (OrderGoodsBean bean : orderGoodsBeans) {
            requests.add(new FetchGoodStatusRequest(bean.getGoodsId(), bean.getGroupId(), bean
                    .getCount()));
        }
        mShoppingCartModel.fetchGoodsStatus(requests, new SimpleSubscriber(getView()) {
            @Override
            public void onNext(BaseResponse data) {
                // The response lists only goods whose status changed, so null or empty means all
                // requested goods can be settled.
                List<OrderGoodsBean> changedGoods = JSON.parseArray((String) data.getData(),
                        OrderGoodsBean.class);
                if (CollectionUtils.isEmpty(changedGoods)) {
                    // 全为上架商品
                    getView().allGoodsAvailable();
                } else {
                    // 找出失效的商品店铺（最后一个店铺ShopId为-1)
                    CartShop unavailableShop = null;
                    // The loop does not break, so if several shops have id -1, the last one is
                    // used.
                    for (CartShop cartShop : cartShopList) {
                        if (cartShop.getShopId() == -1) {
                            unavailableShop = cartShop;
                        }
                    }
                    if (unavailableShop == null) {
                        unavailableShop = new CartShop();
                        unavailableShop.setShopId(-1);
                    }
                    // 把已下架商品加入统一放置的失效店铺中
                    for (OrderGoodsBean unavailableGood : changedGoods) {
                        // Goods match on both goodsId and groupId. Each match is removed through
                        // the iterator, which avoids a ConcurrentModificationException and leaves
                        // the caller's list holding only goods still available.
                        Iterator<OrderGoodsBean> iterator = orderGoodsBeans.iterator();
                        while (iterator.hasNext()) {
                            OrderGoodsBean goodsBean = iterator.next();
                            if (unavailableGood.getGoodsId().equals(goodsBean.getGoodsId())
                                    && unavailableGood.getGroupId().equals(goodsBean.getGroupId
                                    ())) {
                                goodsBean.setGoodsStatus(-1);
                                goodsBean.setShopId(-1);
                                unavailableShop.getGoodsInfoList().add(goodsBean);
                                iterator.remove();
                            }
                        }
                    }

                    getView().someGoodsStatusChanged(changedGoods);
                }
            }
        });
    }

    @Override
    public void updateGoodCount(final OrderGoodsBean item, final int count)  {
        // The local count changes only after both the update and the following stock query
        // succeed; if either fails, the item keeps its old count.
        mShoppingCartModel.updateGoodsCount(item.getCarId(), count, new SimpleSubscriber
                (getView(), false) {
            @Override
            public void onNext(BaseResponse data) {
                queryGoodsStockByGroupId(item, count);
            }

        });
    }

    private void queryGoodsStockByGroupId(final OrderGoodsBean item, final int count) {

        // The third argument is true when groupId equals goodsId. TextUtils.equals also treats two
        // nulls as equal.
        mShoppingCartModel.queryGoodsStockByGroupId(item.getGroupId(), count,
                TextUtils.equals(item.getGroupId(),
                        item.getGoodsId()), new SimpleSubscriber(
                        getView()) {
                    @Override
                    public void onNext(BaseResponse data) {
                        GoodSaleStatusBean goodSaleStatusBean = JSON.parseObject((String) data
                                        .getData(),
                                GoodSaleStatusBean.class);
                        // isSale becomes the item's status, which selectGoods treats as available
                        // only when it is 1.
                        item.setGoodsStatus(goodSaleStatusBean.getIsSale());
                        item.setCount(count);
                        getView().updateGoodCountSuccess(item);
                    }
                });
    }

    @Override
    public void calculateGoodsCount(List<CartShop> validCartShopList) {
        // Sums goods over every shop, including the -1 shop. For example, shops with 2 and 3 goods
        // plus an invalid shop with 1 give 6.
        int goodsCount = 0;
        for (CartShop cartShop : validCartShopList) {
            goodsCount += cartShop.getGoodsInfoList().size();
        }
        getView().showGoodsCount(goodsCount);
    }

    @Override
    public void removeGoods(final List<CartShop> cartShops, final List<OrderGoodsBean> items) {
        StatisticManager.onStatisticEvent("Delete_Cart_Goods");
        mShoppingCartModel.removeGoods(getCarIds(items), new SimpleSubscriber(
                getView()) {
            @Override
            public void onNext(BaseResponse data) {
                // The recount runs on cartShops after the view's removal callback, so it reflects
                // whatever the view left in that list.
                getView().removeGoodsSuccess(items);
                calculateGoodsCount(cartShops);
            }
        });
    }

    @Override
    public void removeAllUnavailableGoods(final List<CartShop> cartShops, List<OrderGoodsBean
            > items) {
        StatisticManager.onStatisticEvent("Delete_Cart_Goods");
        mShoppingCartModel.removeGoods(getCarIds(items), new SimpleSubscriber(getView()) {
            @Override
            public void onNext(BaseResponse data) {
                getView().removeAllUnavailableGoodsSuccess();
                calculateGoodsCount(cartShops);
            }
        });
    }

    /**
     * Cart ids come out in the same order as the goods, and an empty list gives an empty array.
     */
    private static long[] getCarIds(List<OrderGoodsBean> orderGoodsBeans) {
        long[] carIds = new long[orderGoodsBeans.size()];
        for (int i = 0, count = orderGoodsBeans.size(); i < count; i++) {
            carIds[i] = orderGoodsBeans.get(i).getCarId();
        }
        return carIds;
    }

    @Override
    public void selectGoods(List<OrderGoodsBean> selectedGoods) {
        double totalAmount = 0;
        boolean hasUnavailableGoods = false;
        for (OrderGoodsBean orderGoodsBean : selectedGoods) {
            // Each good adds price times goodsCount through ArithUtils, and an unparsable price
            // counts as 0. For example, "12.50" x2 plus a bad price x1 totals 25.0.
            totalAmount = ArithUtils.add(totalAmount, ArithUtils.mul(parseDouble(orderGoodsBean
                            .getSpecPrice()),
                    orderGoodsBean.getGoodsCount()));
            // Any status other than 1, including the -1 given to invalid goods, flags the
            // selection.
            if (!hasUnavailableGoods && orderGoodsBean.getGoodsStatus() != 1) {
                hasUnavailableGoods = true;
            }
        }
        getView().showSelectedCountAndAmount(selectedGoods.size(),
                TextNumUtils.setTextPrice(totalAmount),
                hasUnavailableGoods);
    }

    /**
     * Any exception, including the NullPointerException for a null string, yields 0.
     */
    private static double parseDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0;
        }
    }
}
