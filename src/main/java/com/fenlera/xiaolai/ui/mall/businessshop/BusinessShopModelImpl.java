/*
 * Builds query parameters for three shop endpoints and passes each one, as a GET request with the
 * caller's subscriber, to the base class's addGetRequest. Every call creates a fresh map, so
 * requests share no state.
 */
package com.fenlera.xiaolai.ui.mall.businessshop;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.HashMap;
import java.util.Map;

/**
 * 商家店铺
 */
public class BusinessShopModelImpl extends BaseModelImp implements BusinessShopContract.Model {

    public BusinessShopModelImpl(Context context) {
        super(context);
    }

    @Override
    public void fetchShopInfo(String shopId, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        // The shop id goes into the map exactly as given, null included.
        addGetRequest("/api-mall/app-api/shop/getShopInfo", params, subscriber);
    }

    @Override
    public void fetchShopGroup(String shopId, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        addGetRequest("/api-mall/app-api/shop/getShopGroup", params, subscriber);
    }

    @Override
    public void fetchShopGoodsList(String shopId, String groupId, String sort, String pageIndex, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("groupId", groupId);
        params.put("sort", sort);
        params.put("pageIndex", pageIndex);
        // Page size is fixed at ten, so callers choose only the page number; changing it alters
        // how many goods each page load adds.
        params.put("pageSize", "10");
        addGetRequest("/api-mall/app-api/shop/getShopGoodsList", params, subscriber);
    }
}
