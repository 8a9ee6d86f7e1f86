/*
 * Fetches hot search words and reads or clears the current user's search history. Every request
 * carries only the token. Hot words are requested with RetrofitClient.initMap, while the history
 * read and clear both use RetrofitClient.get. Each Subscription is registered with RxApiManager
 * under this instance, so one cancel call drops all pending search requests. Call cancel when the
 * search screen closes, so that late responses are not sent to a destroyed view.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.lifecircle.SearchContract;

import java.util.Map;

import rx.Subscription;

public class SearchModelImpl extends SearchContract implements SearchModel {

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getHotSearchNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        // The token is the only parameter, and it is put even when empty.
        params.put("token", UserInfoManager.getInstance().getToken());
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-moment/app-api/common/getHotWords", params, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void getHistorySearchNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        Subscription subscription = RetrofitClient.getInstance(context)
                .get("https://api.example/api-moment/app-api/common/getUserSearchRecord", params, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void clearHistorySearchNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        // Clearing uses the same parameters and the same get call as the history read; only the
        // endpoint differs.
        Subscription subscription = RetrofitClient.getInstance(context)
                .get("https://api.example/api-moment/app-api/common/removeUserSearchRecord", params, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
