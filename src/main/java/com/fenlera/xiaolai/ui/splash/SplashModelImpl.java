/*
 * Sends a parameter map with the app id, the version id and an Android device type to the about
 * endpoint. The resulting subscription is registered under this instance, so cancel() can stop
 * every request this model started, because it looks them up by the same key.
 */
package com.fenlera.xiaolai.ui.splash;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;

import java.util.Map;

import rx.Subscription;

public class SplashModelImpl extends SplashContract implements SplashModel {


    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void setAboutUsNetWord(Context context,String versionId, final BaseSubscriber baseSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("appId","1000");
        map.put("versionId",versionId);
        map.put("deviceType","ANDROID");
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.splashapp.example/api-app/app-api/app/about",map,baseSubscriber);
        RxApiManager.get().add(this, subscription);

    }

}
