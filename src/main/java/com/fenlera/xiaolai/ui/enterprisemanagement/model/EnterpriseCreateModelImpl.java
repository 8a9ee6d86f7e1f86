/*
 * Creates a company by copying the company details and profile fields from an EnterpriseCreateBean
 * into a map with the user token and sending it through RetrofitClient.initMap. The subscription
 * is registered under this instance, so cancel can stop it.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.EnterpriseCreateBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseCreateContract;

import java.util.Map;

import rx.Subscription;

public class EnterpriseCreateModelImpl extends EnterpriseCreateContract implements EnterpriseCreateModel{
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void upDataEnterpriseCreateNetword(Context context, EnterpriseCreateBean enterpriseCreateBean, BaseSubscriber subscriber) {
        // The raw Map lets getter values go in as they are; staffScale is the only value turned
        // into text here, so a scale of 50 is sent as "50".
        Map map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("companyName", enterpriseCreateBean.getCompanyName());
        map.put("industryId", enterpriseCreateBean.getIndustryId());
        map.put("industryName", enterpriseCreateBean.getIndustryName());
        map.put("cityCode",enterpriseCreateBean.getCityCode());
        map.put("location",enterpriseCreateBean.getLocation());
        map.put("staffScale",enterpriseCreateBean.getStaffScale()+"");
        // userName, positionName and department use the same keys as the employee-profile requests
        // in EditInformationModelImpl; mobile is sent only here.
        map.put("userName",enterpriseCreateBean.getUserName());
        map.put("positionName",enterpriseCreateBean.getPositionName());
        map.put("department",enterpriseCreateBean.getDepartment());
        map.put("mobile",enterpriseCreateBean.getMobile());
        // Everything, including the profile fields, goes out in one createCompany request.
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-corp/app-api/corp/createCompany", map, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
