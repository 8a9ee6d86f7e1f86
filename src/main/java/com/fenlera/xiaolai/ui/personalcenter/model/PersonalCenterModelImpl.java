/*
 * Loads the personal center data. A form map holding only the user's token is posted to the
 * user-info endpoint through RetrofitClient, and the returned subscription is registered under
 * this instance so cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.PersonalCenterContract;

import java.util.Map;

import rx.Subscription;

/**
 * @Description:  个人中心M层
 */
public class PersonalCenterModelImpl extends PersonalCenterContract implements PersonalCenterModel {

    /**
     *  取消订阅
     */
    @Override
    public void cancel() {
        // Cancels whatever RxApiManager keeps under this instance, which includes the request from
        // getPersonalCenterNetword.
        RxApiManager.get().cancel(this);
    }

    /**
     * 个人中心
     * @param context 数据源
     * @param listen  回调接口
     */
    @Override
    public void getPersonalCenterNetword(Context context, BaseSubscriber listen) {
        Map<String, String> postMap = new ArrayMap<>();
        // The token is the only field, so the request carries no user id.
        postMap.put("token", UserInfoManager.getInstance().getToken());
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-moment/app-api/user/getMyUserInfo",
                postMap ,listen);
        RxApiManager.get().add(this, subscription);
    }
}
