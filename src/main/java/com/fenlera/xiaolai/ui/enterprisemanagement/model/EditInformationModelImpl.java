/*
 * Loads, submits and updates the current user's employee record through RetrofitClient, keyed by
 * the stored token. The submit and save methods build the same profile fields from an
 * EmployeesInforBean. Submit also sends compId to the join endpoint, while save goes to the update
 * endpoint. Every subscription is registered under this instance, so cancel can stop it.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.EmployeesInforBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.enterprisemanagement.EditInformationContract;

import java.util.Map;

import rx.Subscription;

public class EditInformationModelImpl extends EditInformationContract implements EditInformationModel{
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getEmployeeInfoNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The load uses get and sends only the token, so the record comes back for whichever user
        // that token belongs to.
        Subscription subscription = RetrofitClient.getInstance(context).get("http://api.example/api-corp/app-api/corp/getEmployeeInfo",map,subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void submitEmployeeInfoNetword(Context context, EmployeesInforBean employeesInforBean, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The bean's nick name is sent under the userName key.
        map.put("userName",employeesInforBean.getNickName());
        map.put("positionName",employeesInforBean.getPositionName());
        map.put("department",employeesInforBean.getDepartment());
        map.put("employeeNum",employeesInforBean.getEmployeeNum());
        // compId is the only field that sets a join request apart; savedEmployeeInfoNetword leaves
        // it out.
        map.put("compId",employeesInforBean.getCompId());
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-corp/app-api/corp/joinCompany",map,subscriber);
        RxApiManager.get().add(this,subscription);
    }

    @Override
    public void savedEmployeeInfoNetword(Context context, EmployeesInforBean employeesInforBean, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // These are the same four fields as the join request, without compId, so a change to one
        // field list should be mirrored in the other.
        map.put("userName",employeesInforBean.getNickName());
        map.put("positionName",employeesInforBean.getPositionName());
        map.put("department",employeesInforBean.getDepartment());
        map.put("employeeNum",employeesInforBean.getEmployeeNum());
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-corp/app-api/corp/updateEmployeeInfo",map,subscriber);
        RxApiManager.get().add(this,subscription);
    }
}
