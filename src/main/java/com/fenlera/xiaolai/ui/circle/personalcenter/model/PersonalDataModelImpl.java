/*
 * Loads the profile with a token-only request through RetrofitClient.get and saves the head image
 * by sending a file id through RetrofitClient.initMap. Both register their Subscription with
 * RxApiManager under this model, the key cancel() passes.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.PersonalDataContract;

import java.util.Map;

import rx.Subscription;

/**
 * 个人资料  数据处理类
 */
public class PersonalDataModelImpl extends PersonalDataContract implements PersonalDataModel {

    @Override
    public  void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getPersonalDataNetword(Context mContext, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        // Fetched with get, unlike the save below, which goes through initMap.
        map.put("token", UserInfoManager.getInstance().getToken());
        Subscription subscribe = RetrofitClient.getInstance(mContext).get("http://api.example/api-ucenter/app-api/user/userInfo", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }

    @Override
    public void setUpdataHeadNetword(Context mContext, String fileId, BaseSubscriber<String> subscriber) {
        // Only the file id and token are sent; no image data passes through this call.
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("fileId", fileId);
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-ucenter/app-api/user/saveUserHead", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }
}
