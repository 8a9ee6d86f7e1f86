/*
 * Fetches a training product's detail page by sending the user token and product id to a fixed
 * endpoint. Each request's subscription is registered under this instance, so cancel() can stop
 * every call this model started.
 */
package com.fenlera.xiaolai.ui.training.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.training.TrainingDetailsContract;

import java.util.Map;

import rx.Subscription;

public class TrainingDetailsModelImpl extends TrainingDetailsContract implements
        TrainingDetailsModel {

    @Override
    public void cancel() {
        // Stops the requests registered under this instance in getHtmlNetword, so a closed screen
        // doesn't receive late results.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getHtmlNetword(Context mWXContext, String productId, BaseSubscriber mSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("proId", productId);
        String url="https://api.example/api-training/app-api/trainProduct/education_info.html";
        // The token is read when the request is built, so a token that changes later does not
        // affect a request already sent.
        Subscription subscription = RetrofitClient.getInstance(mWXContext).initMap(url, map, mSubscriber);
        // Registering under this instance is what lets cancel() find the subscription again.
        RxApiManager.get().add(this, subscription);
    }
}
