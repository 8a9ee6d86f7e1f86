/*
 * Saves the company introduction by sending the token and the text under companyDesc to the
 * modifyCompInfo endpoint used for other company edits. The subscription is registered under this
 * instance for cancel.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseIntroductionContract;

import java.util.Map;

import rx.Subscription;

public class EnterpriseIntroductionModelImpl extends EnterpriseIntroductionContract implements EnterpriseIntroductionModel{
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }
    @Override
    public void savedEnterpriseIntroductionNetword(Context context, String introduction, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // There is no empty check, unlike the field edits in EnterpriseInformationModelImpl, so an
        // empty introduction is sent as it is.
        map.put("companyDesc",introduction);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-corp/app-api/corp/modifyCompInfo",map,subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
