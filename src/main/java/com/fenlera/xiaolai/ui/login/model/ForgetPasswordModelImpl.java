/*
 * Builds form maps for the forgot-password SMS-code request and the password-reset request, and
 * posts each to a fixed endpoint through the shared Retrofit client. Each returned Subscription is
 * registered with RxApiManager keyed by this model instance, and cancel() passes the same key to
 * stop this object's requests. Results reach the caller only through the supplied BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.login.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.login.ForgetPasswordContract;
import com.fenlera.xiaolai.util.MD5Utils;

import java.util.Map;

import rx.Subscription;

public class ForgetPasswordModelImpl extends ForgetPasswordContract implements ForgetPasswordModel {
    @Override
    public void getVerificationCodeNetword(Context mContext, String phone, BaseSubscriber mSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", phone);
        // Country code is fixed at 86 for every request, and the phone string is sent without it.
        map.put("countryCode", "86");
        map.put("appId", "APP_ID_PLACEHOLDER");
        // request signature: MD5 of the phone number plus a salt
        map.put("code", MD5Utils.crypt(phone + "SMS_SALT_PLACEHOLDER"));
        Subscription rxSubscription = RetrofitClient.getInstance(mContext).initMap("http://api-server.example/api-ucenter/app-api/sms/getForgetValidateCode", map, mSubscriber);
        // Keyed by this object so that cancel() below can find and stop it.
        RxApiManager.get().add(this, rxSubscription);
    }

    @Override
    public void upDataForgetPasswordNetword(Context mContext, LoginBean loginBean, BaseSubscriber mSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", loginBean.getPhone());
        // Values come straight from the bean, so a null getter result goes into the map as a null
        // value.
        map.put("password", loginBean.getPassword());
        map.put("validateCode", loginBean.getValidateCode());
        map.put("appId", "APP_ID_PLACEHOLDER");
        Subscription rxSubscription = RetrofitClient.getInstance(mContext).initMap("http://api-server.example/api-ucenter/app-api/user/forgetPwd", map, mSubscriber);
        RxApiManager.get().add(this, rxSubscription);
    }

    @Override
    public void cancel() {
        // Uses the same key as the add calls above.
        RxApiManager.get().cancel(this);
    }
}
