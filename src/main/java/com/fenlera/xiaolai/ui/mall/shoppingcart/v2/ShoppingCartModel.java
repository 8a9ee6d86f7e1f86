/*
 * Declares the shopping-cart data operations the cart screen relies on; every method returns
 * nothing and hands its raw String result to the BaseSubscriber passed in, so callers must handle
 * success and failure inside that subscriber's callbacks.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart.v2;

import com.fenlera.xiaolai.bean.mall.FetchGoodStatusRequest;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

import java.util.List;

public interface ShoppingCartModel extends BaseModel {
    /**
     * 获取购物车
     */
    void fetchShoppingCart(BaseSubscriber<String> subscriber);

    /**
     * 获取更多商品
     */
    void fetchUserMayLikeGoods(int pageIndex, int pageSize,
                               BaseSubscriber<String> subscriber);

    /**
     * 更新商品数量
     */
    void updateGoodsCount(long cartId, int count,
                          BaseSubscriber<String> subscriber);

    /**
     * 删除商品
     */
    void removeGoods(long[] carIds, BaseSubscriber<String> subscriber);

    /**
     * 获取商品状态
     */
    void fetchGoodsStatus(List<FetchGoodStatusRequest> list, BaseSubscriber<String> subscriber);

    /**
     * 获取规格库存
     */
    void queryGoodsStockByGroupId(String groupId, int num, boolean flag, BaseSubscriber<String> subscriber);
}
