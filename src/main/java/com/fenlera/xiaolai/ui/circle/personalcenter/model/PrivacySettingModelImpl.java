/*
 * Loads the privacy settings with a token-only request through RetrofitClient.initMap and
 * registers the Subscription with RxApiManager under this model, so cancel() refers to it.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.PrivacySettingContract;

import java.util.Map;

import rx.Subscription;

/**
 * 隐私设置  数据处理类
 */
public class PrivacySettingModelImpl extends PrivacySettingContract implements PrivacySettingModel {

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    /**
     *  个人中心 隐私设置
     */
    @Override
    public void getPrivacySettingNetword(Context mContext, BaseSubscriber subscriber) {
        // The raw BaseSubscriber leaves the reply type to the caller; the token is read from
        // UserInfoManager when the call is made.
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-moment/app-api/user/getPrivacySetting", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }
}
