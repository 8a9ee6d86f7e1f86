/*
 * Builds form maps for three requests and posts each to its fixed endpoint through the shared
 * Retrofit client. The three are a signed registration SMS-code request, the account submission
 * with phone, password and validation code, and an about-page fetch by version and device type.
 * Each returned Subscription is registered with RxApiManager keyed by this instance, and cancel()
 * uses that key to stop them. Results go only to the caller's BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.login.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.login.LoginComplexContract;
import com.fenlera.xiaolai.util.MD5Utils;

import java.util.Map;

import rx.Subscription;

public class RegistrationModelImpl extends LoginComplexContract implements RegistrationModel {
    @Override
    public void getVerificationCodeNetword(Context mContext, String phone, BaseSubscriber mSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", phone);
        // Unlike the forgot-password SMS request, no appId is added here, so only phone,
        // countryCode and the signature are sent.
        map.put("countryCode", "86");
        // request signature: MD5 of the phone number plus a salt
        map.put("code", MD5Utils.crypt(phone + "SMS_SALT_PLACEHOLDER"));
        Subscription rxSubscription = RetrofitClient.getInstance(mContext).initMap("http://api-server.example/api-ucenter/app-api/sms/getRegisterPhoneValidate", map, mSubscriber);
        RxApiManager.get().add(this, rxSubscription);
    }

    @Override
    public void upDataRegistrationNetword(Context mContext, LoginBean loginBean, BaseSubscriber mSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", loginBean.getPhone());
        map.put("password", loginBean.getPassword());
        // The validation code is the one the user received from the SMS request above.
        map.put("validateCode", loginBean.getValidateCode());
        map.put("appId", "APP_ID_PLACEHOLDER");
        Subscription rxSubscription = RetrofitClient.getInstance(mContext).initMap("http://api-server.example/api-ucenter/app-api/user/registion", map, mSubscriber);
        RxApiManager.get().add(this, rxSubscription);
    }

    @Override
    public void fetchAboutUs(Context mContext, String versionId, BaseSubscriber mSubscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("appId", "APP_ID_PLACEHOLDER");
        map.put("versionId", versionId);
        // Platform is fixed, so only versionId varies between calls.
        map.put("deviceType", "ANDROID");
        Subscription rxSubscription = RetrofitClient.getInstance(mContext).initMap("http://api-server.example/api-app/app-api/app/about", map, mSubscriber);
        RxApiManager.get().add(this, rxSubscription);
    }

    @Override
    public void cancel() {
        // Passes the same key as the add calls above, so the requests started by this object are
        // the ones stopped.
        RxApiManager.get().cancel(this);
    }
}
