/*
 * Implements MineTopicModel with two requests that differ only in endpoint: both send the current
 * token, the page index and a fixed page size of ten. Subscriptions are registered with
 * RxApiManager under this instance, so cancel() stops both kinds of request at once.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.MineTopicContract;

import java.util.Map;

import rx.Subscription;

public class MineTopicModelImpl extends MineTopicContract implements MineTopicModel{
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getMineTopicNetword(Context context, int pageIndex, BaseSubscriber baseSubscriber) {
        Map<String,String> params = new ArrayMap<>();
        // No user id is sent here; the token is the only identification of the caller in this
        // request.
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("pageIndex",pageIndex + "");
        params.put("pageSize","10");

        Subscription mSubscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/user/getMyTopic",params,baseSubscriber);

        RxApiManager.get().add(this,mSubscription);
    }

    @Override
    public void getHotTopicNetword(Context context, int pageIndex, BaseSubscriber baseSubscriber) {
        Map<String,String> params = new ArrayMap<>();
        // Uses the same parameter set as getMineTopicNetword, so a change to paging has to be made
        // in both methods.
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("pageIndex",pageIndex + "");
        params.put("pageSize","10");

        Subscription mSubscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/moments/getTopic",params,baseSubscriber);

        RxApiManager.get().add(this,mSubscription);
    }
}
