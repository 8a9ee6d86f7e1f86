/*
 * Requests the user's company data through RetrofitClient.get with no parameter map, so this code
 * adds no token. The Subscription is stored so that cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.perfectinformation.EditCompanyContract;

import rx.Subscription;

/**
 * 描述：触发公司网络请求
 */

public class EditCompanyModelImpl extends EditCompanyContract implements EditCompanyModel {

    @Override
    public void getCompanyNetword(Context context, BaseSubscriber subscriber) {
        final String HEADER_LINE = "https://api.example";
        // 获取公司列表
        Subscription subscription = RetrofitClient.getInstance(context).get(HEADER_LINE + "/api-moment/app-api/user/getCompany", subscriber);
        // Keyed by this instance, so cancel() below drops every subscription stored under that
        // key.
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }
}
