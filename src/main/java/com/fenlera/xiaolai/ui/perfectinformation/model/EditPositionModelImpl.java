/*
 * Fetches the user's position with a RetrofitClient get that takes no parameter map and reports to
 * the caller's BaseSubscriber. The Subscription is registered with RxApiManager under this model,
 * so cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.perfectinformation.EditPositionContract;

import rx.Subscription;

public class EditPositionModelImpl extends EditPositionContract implements EditPositionModel {
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getPositionNetword(Context context, BaseSubscriber baseSubscriber) {
        // No token map is built here, unlike the search and save calls in this package.
        Subscription rxSubscription = RetrofitClient.getInstance(context).get(
                "http://api.example/api-moment/app-api/user/getPosition", baseSubscriber);
        RxApiManager.get().add(this, rxSubscription);
    }
}
