/*
 * Fetches the current user's privacy settings by sending the token through RetrofitClient.initMap
 * and passing the result to the caller's BaseSubscriber. The returned Subscription is stored in
 * RxApiManager under this model. cancel() drops every subscription stored under it, so calling
 * cancel() when the view is torn down stops an outstanding fetch.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.PrivacySettingContract;

import java.util.Map;

import rx.Subscription;

public class PrivacySettingModelImpl extends PrivacySettingContract implements PrivacySettingModel{

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getPrivacySettingNetword(Context context, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        Subscription subscription = RetrofitClient.getInstance(context).
                initMap("http://api.example/api-moment/app-api/user/getPrivacySetting", map, listen);
        RxApiManager.get().add(this, subscription);
    }
}
