/*
 * Implements the delivery detail calls. Each one builds a query map and issues a GET through
 * RetrofitClient to a full URL, and the result goes to the caller's BaseSubscriber. Every
 * request's Subscription is registered with RxApiManager under this model instance, so cancel()
 * can stop them together. The session token is read from UserInfoManager on each call and is not
 * stored here.
 */
package com.fenlera.xiaolai.ui.delivery.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.delivery.DeliveryDetailContract;

import java.util.Map;

import rx.Subscription;

public class DeliveryDetailModelImpl extends DeliveryDetailContract implements DeliveryDetailModel {

    @Override
    public void cancel() {
        // Uses this instance as the key, which matches the key each request method below registers
        // under.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getDeliveryDetailNetword(Context context, int shopId, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        // The token is fetched fresh for each request, so a change in the logged-in session shows
        // up on the next call.
        map.put("token", UserInfoManager.getInstance().getToken());
        // Concatenating with an empty string turns the int into its decimal text: shopId 42
        // becomes "42".
        map.put("shopId", "" + shopId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .get("https://api.example/api-dish/app-api/shop/getShopIndex", map, subscriber);
        // Registering the subscription is what lets cancel() reach this request. Without it the
        // request would keep running after cancel().
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void AddToCArt(Context context, int dishId, int type, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("dishId", "" + dishId);
        // type is sent unchanged as decimal text next to dishId.
        map.put("type", "" + type);
        Subscription subscription = RetrofitClient.getInstance(context)
                .get("https://api.example/api-dish/app-api/dishCar/addGoodsToCart", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void getDishCartList(Context context, int shopId, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("shopId", "" + shopId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .get("https://api.example/api-dish/app-api/dishCar/getDishCarList", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    /**
     * 清空购物车
     */
    @Override
    public void clearCart(Context context, int shopId, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("shopId", "" + shopId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .get("https://api.example/api-dish/app-api/dishCar/clearFromCart", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
