/*
 * Sends the user's privacy settings and gender to the server. Both methods build a form map that
 * starts with the login token and start the request through the shared Retrofit client. Each
 * Subscription is registered under this instance in RxApiManager, so cancel() drops whichever
 * request is still pending. The two requests go to different endpoints.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.WhetherPublicContract;

import java.util.Map;

import rx.Subscription;

public class WhetherPublicModelImpl extends WhetherPublicContract implements WhetherPublicModel {
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getWhetherPublicNetword(Context context, int allPublic, int fans_public, int white, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        //只提交不为0的设置项
        if (allPublic != 0) {
            // Parameter names differ from the keys sent: allPublic becomes whoComment, fans_public
            // becomes whoSend and white becomes isOpenAttention. For example, a call with (2, 0,
            // 1) sends token, whoComment=2 and isOpenAttention=1. With all zeros only the token is
            // sent.
            map.put("whoComment", allPublic+"");
        }
        if (fans_public != 0) {
            map.put("whoSend", fans_public+"");
        }
        if (white != 0) {
            map.put("isOpenAttention", white+"");
        }
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-moment/app-api/user/setPrivacy", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setSexNetword(Context context, int gender, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Gender goes out as its decimal string, e.g. 1 becomes "1", through the user-profile save
        // endpoint rather than the privacy one.
        map.put("gender", gender+"");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-ucenter/app-api/user/saveUserInfo", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
