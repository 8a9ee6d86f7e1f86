/*
 * Issues the user-profile requests for the personal-data screen. Each method builds a parameter
 * map that starts with the current user's token, hands it to the shared RetrofitClient along with
 * the caller's BaseSubscriber, and registers the returned Subscription with RxApiManager, keyed by
 * this instance. cancel() uses that same key, so every request started here is stopped together.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.PersonalDataContract;

import java.util.Map;

import rx.Subscription;

public class PersonalDataModelImpl extends PersonalDataContract implements PersonalDataModel{

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getPersonalDataNetword(Context context, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Unlike every other request in these models, this one goes through RetrofitClient.get
        // rather than initMap.
        Subscription subscription = RetrofitClient.getInstance(context).
                get("http://api.example/api-ucenter/app-api/user/userInfo", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setUpdataHeadNetword(Context context, String headimgUrl, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The headimgUrl argument is sent under the fileId key exactly as given; nothing here
        // checks or transforms it.
        map.put("fileId", headimgUrl);
        Subscription subscription = RetrofitClient.getInstance(context).
                initMap("http://api.example/api-ucenter/app-api/user/saveUserHead", map, listen);
        RxApiManager.get().add(this, subscription);
    }
}
