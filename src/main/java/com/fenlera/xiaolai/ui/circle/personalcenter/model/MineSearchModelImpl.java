/*
 * Implements MineSearchModel by building parameter maps that carry the current token and handing
 * them to RetrofitClient with the caller's subscriber. Each resulting Subscription is added to
 * RxApiManager keyed by this instance, which lets cancel() stop outstanding searches and follow
 * changes together.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.personalcenter.MineSearchContract;

import java.util.Map;

import rx.Subscription;

public class MineSearchModelImpl extends MineSearchContract implements MineSearchModel{
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }
    @Override
    public void getMineSearchNetword(Context context, String keyWord, int pageIndex, BaseSubscriber baseSubscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("keyWord",keyWord);
        // Pages are always ten results; the keyword is passed through exactly as given.
        params.put("pageSize","10");
        params.put("pageIndex",pageIndex + "");
        Subscription mSubscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/user/searchAttentionUser",params,baseSubscriber);
        RxApiManager.get().add(this,mSubscription);
    }

    @Override
    public void setSearchAttentionNetword(Context context, int userId, int flag, BaseSubscriber baseSubscriber) {
        Map<String,String> params = new ArrayMap<>();
        params.put("token",UserInfoManager.getInstance().getToken());
        params.put("userId","" + userId);
        params.put("flag","" + flag);

        Subscription mSubscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/user/setAttentionUser", params, baseSubscriber);
        RxApiManager.get().add(this,mSubscription);
    }
}
