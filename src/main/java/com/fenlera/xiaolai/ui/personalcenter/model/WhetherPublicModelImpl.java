/*
 * Sends the user's privacy toggles and gender to the server. Each method starts a token-keyed
 * parameter map, adds only the fields for this change, and hands the map to RetrofitClient.initMap
 * with the caller's BaseSubscriber. The Subscription is registered in RxApiManager under this
 * model, so cancel() aborts whichever of these requests are still pending.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.WhetherPublicContract;

import java.util.Map;

import rx.Subscription;

public class WhetherPublicModelImpl extends WhetherPublicContract implements WhetherPublicModel {

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getWhetherPublicNetword(Context context, int mWhoComment, int mWhoSend, int mIsOpenAttention, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // A value of 0 means not set, and that key is left out of the map, so one call can carry a
        // single option. For example, arguments (2, 0, 0) send only the token and whoComment=2.
        // Negative values are sent as they are.
        if (mWhoComment != 0)
            map.put("whoComment", mWhoComment + "");
        if (mWhoSend != 0)
        map.put("whoSend", mWhoSend + "");
        if (mIsOpenAttention != 0)
            map.put("isOpenAttention", mIsOpenAttention + "");
        Subscription subscription = RetrofitClient.getInstance(context).
                initMap("http://api.example/api-moment/app-api/user/setPrivacy", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setSexNetword(Context context, int sex, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Gender is sent as the decimal string of sex, with no range check; unlike the privacy
        // fields, 0 is still sent.
        map.put("gender", sex + "");
        Subscription subscription = RetrofitClient.getInstance(context).
                initMap("http://api.example/api-ucenter/app-api/user/saveUserInfo", map, listen);
        RxApiManager.get().add(this, subscription);
    }

}
