/*
 * Requests the hot search words with the current token as the only parameter. The subscription is
 * added to RxApiManager with this model as the key, matching the key cancel passes, so cancel can
 * stop a pending request from this instance.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.lifecircle.SearchContract;

import java.util.Map;

import rx.Subscription;

/**
 * desc：搜索
 */

public class SearchModelImpl extends SearchContract implements SearchModel {
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getHotSearchNetword(Context context, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/common/getHotWords", map, listen);
        RxApiManager.get().add(this, subscription);
    }
}
