/*
 * Saves the signature by sending the description with the current user's token to the saveUserInfo
 * endpoint through RetrofitClient.initMap, and registers the Subscription with RxApiManager under
 * this model so cancel() refers to it.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.IndividualitySignatureContract;

import java.util.Map;

import rx.Subscription;

/**
 * IndividualitySignatureContract  数据处理类
 */
public class IndividualitySignatureModelImpl  extends IndividualitySignatureContract implements IndividualitySignatureModel {

    @Override
    public  void cancel() {
        RxApiManager.get().cancel(this);
    }


    @Override
    public void setIndividualitySignatureNetword(Context mContext, String description, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Only description is sent to the endpoint the nickname model also uses, so the two
        // updates go out as separate requests.
        map.put("description",description);
        Subscription subscribe = RetrofitClient.getInstance(mContext).initMap("http://api.example/api-ucenter/app-api/user/saveUserInfo", map, subscriber);
        RxApiManager.get().add(this, subscribe);
    }
}
