/*
 * Saves the user's industry names by sending the token and the names string through
 * RetrofitClient.initMap with the caller's BaseSubscriber. The Subscription is registered with
 * RxApiManager under this model, so cancel() stops a save that is still pending.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.perfectinformation.MoreIndustryContract;

import java.util.Map;

import rx.Subscription;

public class MoreIndustryModelImpl extends MoreIndustryContract implements MoreIndustryModel {
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void setSavedMoreIndustryNetword(Context context, String names,
                                            BaseSubscriber baseSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The names string is sent as it is under industryName, the key IndustryDirectionModelImpl
        // uses for a single name, so the caller must join several names before this call.
        map.put("industryName", names);
        Subscription rxSubscription = RetrofitClient.getInstance(context).initMap(
                "http://api.example/api-ucenter/app-api/user/saveUserInfo", map, baseSubscriber);
        RxApiManager.get().add(this, rxSubscription);
    }
}
