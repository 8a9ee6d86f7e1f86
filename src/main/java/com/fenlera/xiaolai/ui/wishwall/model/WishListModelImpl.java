/*
 * Builds the wish list request from the user's token and the page fields and posts it. Each
 * subscription is kept under this model, so cancel can stop it.
 */
package com.fenlera.xiaolai.ui.wishwall.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;

import java.util.Map;

import rx.Subscription;

/**
 * Requests the wish wall beside wish/gethWishInfo, newest first, 20 a page; each subscription is
 * registered under this instance so cancel() stops them.
 */
public class WishListModelImpl implements WishListModel {

    @Override
    public void cancel() {
        // Stops every request this model started.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getWishListNetword(Context context, int pageIndex, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The page index is sent as text, and the page size is fixed at 20, so page 2 covers the
        // 21st to 40th wishes.
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "20");
        Subscription subscription = RetrofitClient.getInstance(context)
                .post("http://api.example/api-wish/app-api/wish/getWishList", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
