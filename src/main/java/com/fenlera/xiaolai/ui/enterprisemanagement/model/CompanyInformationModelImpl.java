/*
 * Issues the company-detail and quit-company requests with RetrofitClient.get, each carrying the
 * stored user token. Every subscription is registered in RxApiManager under this instance. That
 * shared registration is what lets the single cancel call stop whichever request is still running.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.enterprisemanagement.CompanyInformationContract;

import java.util.Map;

import rx.Subscription;

public class CompanyInformationModelImpl extends CompanyInformationContract implements CompanyInformationModel {
    @Override
    public void cancel() {
        // Cancels by this instance key, which matches the key both request methods pass to add.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void exitTeamNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Only the token is sent here; no company id goes with the quit request.
        Subscription subscription = RetrofitClient.getInstance(context).get("http://api.example/api-corp/app-api/corp/quitCompany",map,subscriber);
        RxApiManager.get().add(this, subscription);
    }
    @Override
    public void getCompanyDetailNetword(Context context, String compId,
            BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // compId is passed through as given, unlike the token, which comes from UserInfoManager.
        map.put("compId",compId);
        Subscription subscription = RetrofitClient.getInstance(context).get("http://api.example/api-corp/app-api/corp/getCompInfo",map,subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
