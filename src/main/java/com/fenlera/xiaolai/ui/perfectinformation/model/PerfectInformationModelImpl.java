/*
 * Submits the whole profile in one save request. It copies the token and four fields from the
 * PerfectInformationBean into a string map and sends it through RetrofitClient.initMap with the
 * caller's BaseSubscriber. The Subscription is registered with RxApiManager under this model so
 * cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.PerfectInformationBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.ui.perfectinformation.PerfectInformationContract;

import java.util.Map;

import rx.Subscription;

public class PerfectInformationModelImpl extends PerfectInformationContract implements PerfectInformationModel {


    @Override
    public void upDataPerfectInformationNetword(Context context, PerfectInformationBean perfectInfoBean,
                                                BaseSubscriber baseSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        // Nickname, company, position and industry go in one request to the endpoint that the
        // single-field models use for one field each. The bean's getter values are put in as they
        // are.
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("nickName", perfectInfoBean.getNickName());
        map.put("companyName", perfectInfoBean.getCompanyName());
        map.put("positionName", perfectInfoBean.getPositionName());
        map.put("industryName", perfectInfoBean.getIndustryName());
        Subscription rxSubscription = RetrofitClient.getInstance(context).initMap(
                        "http://api.example/api-ucenter/app-api/user/saveUserInfo", map, baseSubscriber);
        com.fenlera.xiaolai.http.RxApiManager.get().add(this, rxSubscription);
    }

    @Override
    public void cancel() {
        com.fenlera.xiaolai.http.RxApiManager.get().cancel(this);
    }
}
