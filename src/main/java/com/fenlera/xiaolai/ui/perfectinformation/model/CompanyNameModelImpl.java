/*
 * Sends a paged company search and a save of the chosen company name, each as a string parameter
 * map that carries the current token. Both pass the map to RetrofitClient with the caller's
 * BaseSubscriber. Each then registers the returned Subscription with RxApiManager under this
 * model, and cancel() passes the same object, so one cancel() call reaches the requests this model
 * started.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.perfectinformation.CompanyNameContract;

import java.util.Map;

import rx.Subscription;

public class CompanyNameModelImpl extends CompanyNameContract implements CompanyNameModel {

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getCompanyNameNetword(Context context, int pageIndex, String company,
                                      BaseSubscriber listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("companyName", company);
        // pageIndex is sent as text, so 3 becomes "3". The page size is fixed at 10, so further
        // results need another call with a different pageIndex.
        map.put("pageIndex", pageIndex+"");
        map.put("pageSize", 10+"");
        map.put("token", UserInfoManager.getInstance().getToken());
        Subscription rxSbscription = RetrofitClient.getInstance(context).get("http://api.example/api-ucenter/app-api/base/getCompanyPageList", map, listener);
        RxApiManager.get().add(this, rxSbscription);

    }

    @Override
    public void setCompanyNameNetword(Context context, String name,
                                      BaseSubscriber baseSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("companyName", name);
        // Saving goes through initMap rather than get and sends only the token and companyName, so
        // no other profile field changes in this request.
        Subscription rxSubscription = RetrofitClient.getInstance(context).initMap(
                "http://api.example/api-ucenter/app-api/user/saveUserInfo", map, baseSubscriber);
        RxApiManager.get().add(this, rxSubscription);
    }
}
