/*
 * Sends the request that cancels enterprise certification, and lets it be stopped later.
 * cancelApplyNetword posts the current user's token and hands the resulting subscription to
 * RxApiManager, keyed by this model. cancel() then asks RxApiManager to cancel what was stored
 * under that same key.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseResultContract;

import java.util.Map;

import rx.Subscription;

public class EnterpriseResultModelImpl extends EnterpriseResultContract implements EnterpriseResultModel {

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void cancelApplyNetword(Context context, BaseSubscriber baseSubscriber) {

        Map<String,String> map = new ArrayMap<>();
        map.put("token",UserInfoManager.getInstance().getToken());

        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-corp/app-api/corp/cancelCreateCompany", map, baseSubscriber);

        // Registering under this is what lets cancel() later find and stop the pending request.
        RxApiManager.get().add(this,subscription);
    }
}
