/*
 * Sends the two follow-related requests declared by MineAttentionModel as parameter maps through
 * RetrofitClient, and the caller's subscriber receives the results. Each request's Subscription is
 * registered with RxApiManager under this instance, so a later cancel() can stop any that are
 * still in flight.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.MineAttentionContract;

import java.util.Map;

import rx.Subscription;

public class MineAttentionModelImpl extends MineAttentionContract implements MineAttentionModel {
    @Override
    public void cancel() {
        // Uses this instance as the key, the same key both request methods register with, so only
        // this model's requests are cancelled.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getMineAttentionNetword(Context context, int pageIndex, String userId,final BaseSubscriber baseSubscriber) {
        Map<String,String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("userId",userId);
        params.put("pageIndex", pageIndex + "");
        // Page size is fixed at ten; pageIndex is sent as its decimal text, e.g. 3 becomes "3".
        params.put("pageSize", "10");

        Subscription mSubscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/user/getAttentionUser",params, baseSubscriber);
        RxApiManager.get().add(this, mSubscription);
    }

    @Override
    public void setAttentionNetword(Context context, int userId, int flag, final BaseSubscriber baseSubscriber) {
        Map<String,String> params = new ArrayMap<>();
        params.put("token",UserInfoManager.getInstance().getToken());
        params.put("userId","" + userId);
        params.put("flag","" + flag);

        Subscription mSubscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/user/setAttentionUser", params, baseSubscriber);
        RxApiManager.get().add(this,mSubscription);
    }
}
