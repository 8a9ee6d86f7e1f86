/*
 * Builds request parameters for the company-name screen and passes them to the shared
 * RetrofitClient. One call fetches a page of company names matching a search term, and the other
 * saves the chosen name through the saveUserInfo endpoint. Each request's Subscription is
 * registered with RxApiManager under this instance, so cancel() stops every request this model
 * started.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.perfectinformation.CompanyNameContract;

import java.util.Map;

import rx.Subscription;

/**
 * 描述：触发公司名称网络请求
 */

public class CompanyNameModelImpl extends CompanyNameContract implements CompanyNameModel {

    @Override
    public void getCompanyNameNetword(Context context, int pageIndex, String companyName, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();

        map.put("companyName", companyName);
        map.put("pageIndex", pageIndex+"");
        // Page size is fixed at 10, and pageIndex is turned into text by concatenation, so page 3
        // is sent as "3".
        map.put("pageSize", 10+"");
        map.put("token", UserInfoManager.getInstance().getToken());

        final String HEADER_LINE = "https://api.example";
        // 获取公司名称列表
        Subscription subscription = RetrofitClient.getInstance(context).get(HEADER_LINE + "/api-ucenter/app-api/base/getCompanyPageList", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void setCompanyNameNetword(Context context, String companyName, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Only the token and companyName go into this save request.
        map.put("companyName",companyName);

        final String HEADER_LINE = "https://api.example";
        // 保存公司名称到网络
        Subscription subscription = RetrofitClient.getInstance(context).initMap(HEADER_LINE+"/api-ucenter/app-api/user/saveUserInfo", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
