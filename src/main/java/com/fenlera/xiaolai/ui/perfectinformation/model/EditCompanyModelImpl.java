/*
 * Fetches the user's company with a RetrofitClient get that takes no parameter map and reports to
 * the caller's BaseSubscriber. The Subscription is registered with RxApiManager under this model,
 * so cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.perfectinformation.EditCompanyContract;

import rx.Subscription;

public class EditCompanyModelImpl extends EditCompanyContract implements EditCompanyModel {


    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getCompanyNetword(Context context, BaseSubscriber baseSubscriber) {
        // No token map is built here, unlike the search and save calls in this package.
        Subscription rxSubscription = RetrofitClient.getInstance(context).get(
                "http://api.example/api-moment/app-api/user/getCompany", baseSubscriber);
        RxApiManager.get().add(this, rxSubscription);
    }
}
