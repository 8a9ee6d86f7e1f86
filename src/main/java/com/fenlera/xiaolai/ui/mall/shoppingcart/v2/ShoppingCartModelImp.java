/*
 * Implements the cart operations by turning each method's arguments into a map of string
 * parameters and passing it, with a path and the caller's subscriber, to addGetRequest or
 * addPostRequest from BaseModelImp. Every method except the stock query first puts the current
 * user's token from UserInfoManager into the map. Numbers are sent as decimal strings, and
 * structured arguments are serialised into a single string value.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart.v2;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.mall.FetchGoodStatusRequest;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModelImp;
import com.fenlera.xiaolai.util.CollectionUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartModelImp extends BaseModelImp implements ShoppingCartModel {

    public ShoppingCartModelImp(Context context) {
        super(context);
    }

    @Override
    public void fetchShoppingCart(BaseSubscriber<String> subscriber) {
        // The token is read each time a request is built, so a token changed after login is picked
        // up by the next call.
        Map<String, String> map = new HashMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        addGetRequest("/api-mall/app-api/shopping/getCartByGroup", map, subscriber);
    }

    /**
     * 获取更多商品
     */
    @Override
    public void fetchUserMayLikeGoods(int pageIndex, int pageSize,
                                      BaseSubscriber<String> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        addGetRequest("/api-mall/app-api/common/getUserLike", map, subscriber);
    }

    @Override
    public void updateGoodsCount(long cartId, int count,
                                 BaseSubscriber<String> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The server parameter is named carId even though the method argument is cartId; the value
        // is the same cart entry id.
        map.put("carId", String.valueOf(cartId));
        map.put("count", String.valueOf(count));
        addPostRequest("/api-mall/app-api/shopping/updateShopCarCount", map, subscriber);
    }

    @Override
    public void removeGoods(long[] carIds, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Arrays.toString turns the id array into one bracketed string, so ids 12 and 34 are sent
        // as "[12, 34]" and an empty array as "[]".
        map.put("carIds", Arrays.toString(carIds));
        addGetRequest("/api-mall/app-api/shopping/removeFromCart", map, subscriber);
    }

    /**
     * 获取商品状态
     */
    @Override
    public void fetchGoodsStatus(List<FetchGoodStatusRequest> list, BaseSubscriber<String> subscriber) {
        // When CollectionUtils.isEmpty reports the list empty, no request is made and the
        // subscriber receives no callback at all.
        if (CollectionUtils.isEmpty(list)) return;
        Map<String, String> map = new HashMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The whole list is sent as one JSON array string under dataList, produced by fastjson
        // from each FetchGoodStatusRequest.
        map.put("dataList", JSONArray.toJSONString(list));
        addPostRequest("/api-mall/app-api/goods/batchJudgeGoodsIsSale", map, subscriber);
    }

    @Override
    public void queryGoodsStockByGroupId(String groupId, int num, boolean flag, BaseSubscriber<String> subscriber) {
        // Unlike the other requests, this one carries no token; the group id is sent exactly as
        // given.
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("num", String.valueOf(num));
        map.put("flag", flag ? "1" : "0");
        addGetRequest("/api-mall/app-api/goods/getGoodsPriceAndStockByGroupId", map, subscriber);
    }
}
