/*
 * Loads delivery shop lists for the user's stored location. The nearby listing builds its own GET
 * to a full URL and registers the Subscription with RxApiManager, so cancel() can stop it. The
 * name search instead passes a relative path to the inherited addGetRequest. Both send the token,
 * longitude, latitude and the caller's page index.
 */
package com.fenlera.xiaolai.ui.delivery.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.Map;

import rx.Subscription;

public class DeliveryListModelImpl extends BaseModelImp implements DeliveryListModel {
    public DeliveryListModelImpl(Context context) {
        super(context);
    }

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getDeliveryListNetword(Context context, int page, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Coordinates come from UserInfoManager at call time and are sent as the String.valueOf
        // text of whatever it returns.
        map.put("longitude", String.valueOf(UserInfoManager.getInstance().getLongitude()));
        map.put("latitude", String.valueOf(UserInfoManager.getInstance().getLatitude()));
        map.put("pageIndex", "" + page);
        // Page size is fixed at 20 here, while the name search below asks for 10 per page.
        map.put("pageSize", "20");
        Subscription subscription = RetrofitClient.getInstance(context)
                .get("https://api.example/api-dish/app-api/shop/nearbyShop", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void getShopByName(String storeName, int page, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("longitude", String.valueOf(UserInfoManager.getInstance().getLongitude()));
        map.put("latitude", String.valueOf(UserInfoManager.getInstance().getLatitude()));
        // storeName is put as given. A null or empty name is not checked here.
        map.put("shopName", storeName);
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", "10");
        addGetRequest("/api-dish/app-api/shop/getShopByName", map, subscriber);
    }
}
