/*
 * Copies four profile fields from a PerfectInformationBean, plus the user's token, into one
 * parameter map. It sends that map to saveUserInfo, the same endpoint the single-field pickers
 * use. The Subscription is kept in RxApiManager under this instance so that cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.PerfectInformationBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.perfectinformation.PerfectInformationContract;

import java.util.Map;

import rx.Subscription;

/**
 * 描述：完善资料网络交互
 */

public class PerfectInformationModelImpl extends PerfectInformationContract implements PerfectInformationModel{



    @Override
    public void upDataPerfectInformationNetword(Context context, PerfectInformationBean perfectInformationBean, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        // Each getter's value is put in as is. The bean must be non-null, or the first getter call
        // throws NullPointerException.
        params.put("nickName",perfectInformationBean.getNickName());
        params.put("companyName",perfectInformationBean.getCompanyName());
        params.put("positionName",perfectInformationBean.getPositionName());
        params.put("industryName",perfectInformationBean.getIndustryName());

        final String HEADER_LINE = "https://api.example";
        // 保存用户资料到网络
        Subscription subscription = RetrofitClient.getInstance(context).initMap(HEADER_LINE+"/api-ucenter/app-api/user/saveUserInfo", params,subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }
}
