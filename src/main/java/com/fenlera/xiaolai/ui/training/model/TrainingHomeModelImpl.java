/*
 * Loads the training home screen's banner list and a paged product list from two fixed endpoints,
 * each request carrying the current user token. Results go to the caller's subscriber, not to a
 * return value. Every subscription is registered under this instance in RxApiManager, so one
 * cancel() call stops any request still running from either method.
 */
package com.fenlera.xiaolai.ui.training.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.training.TrainingHomeContract;

import java.util.Map;

import rx.Subscription;

public class TrainingHomeModelImpl extends TrainingHomeContract implements
        TrainingHomeModel {

    @Override
    public void cancel() {
        // Cancels every banner and product request registered under this instance.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getTrainingBannerNetword(Context mWXContext, BaseSubscriber mSubscriber) {

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Only the token is sent here, so every caller gets the same banner list for the same
        // user.
        Subscription subscription = RetrofitClient.getInstance(mWXContext).initMap("https://api.example/api-training/app-api/trainHome/getBannerList", map, mSubscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void getTrainingNetword(Context mWXContext, int pageIndex, BaseSubscriber mSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The page index is sent as text, unchecked, so zero or a negative value goes to the
        // server as is.
        map.put("pageIndex", pageIndex + "");
        // The page size is fixed at 10, so page N asks for the server's items N*10 to N*10+9 if
        // pages start at 0.
        map.put("pageSize", "10");
        Subscription subscription = RetrofitClient.getInstance(mWXContext).initMap("https://api.example/api-training/app-api/trainProduct/getTrainProduct", map, mSubscriber);
        RxApiManager.get().add(this, subscription);
    }
}
