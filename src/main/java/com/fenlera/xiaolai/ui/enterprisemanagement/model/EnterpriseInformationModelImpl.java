/*
 * Loads and edits the current company's information using the user's token. The field edits and
 * the image change both go to the modifyCompInfo endpoint through initMap, and each sends only the
 * keys it sets. The detail load uses get and sends no company id. All subscriptions are registered
 * under this instance, so cancel can stop them.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseInformationContract;

import java.util.Map;

import rx.Subscription;

public class EnterpriseInformationModelImpl extends EnterpriseInformationContract implements EnterpriseInformationModel {
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getCompanyDetailNetword(Context context, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Unlike CompanyInformationModelImpl, this request names no compId and carries only the
        // token.
        Subscription subscription = RetrofitClient.getInstance(context).get("http://api.example/api-corp/app-api/corp/getCompInfo",map,subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void savedEnterpriseIntroductionNetword(Context context, String industryName,int aId,String location,String cityCode,String staffScale,int enterpriseNum, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // only non-empty fields are sent, so the server keeps the rest unchanged
        if(!TextUtils.isEmpty(industryName)){
            map.put("industryName",industryName);
            // industryId is sent only together with a non-empty industryName, so with an empty
            // name and aId 7 neither key is sent.
            map.put("industryId",aId+"");
        }
        if(!TextUtils.isEmpty(location)){
            map.put("location",location);
            // cityCode follows location's check, so a city code without a location is dropped,
            // while a non-empty location puts the cityCode key even if it is empty.
            map.put("cityCode",cityCode);
        }
        if(!TextUtils.isEmpty(staffScale)){
            // staffScale is already a string here and is sent as given.
            map.put("staffScale",staffScale);
        }
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-corp/app-api/corp/modifyCompInfo",map,subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setUpdataHeadNetword(Context context, String companyImage,BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Only the image key goes with the token, so this call sets the company image alone on the
        // shared endpoint.
        map.put("companyImage",companyImage);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-corp/app-api/corp/modifyCompInfo",map,subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
