/*
 * Network side of rebinding a phone number. One call asks the server for a verification code for
 * the new phone; the other submits the phone together with the old and new codes. Both put the
 * user's token and a fixed country code into a form map and start the request through
 * RetrofitClient with the caller's subscriber. Each returned subscription is registered under this
 * instance so cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.BindPhoneContract;

import java.util.Map;

import rx.Subscription;

/**
 * @Description:  绑定手机 M层
 */
public class BindPhoneModelImpl extends BindPhoneContract implements BindPhoneModel {

    /**
     *  取消订阅
     */
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    /**
     * 获取验证码 查询接口
     * @param context 数据源
     * @param phone  手机号
     * @param listen  回调接口
     */
    @Override
    public void getVerificationCodeNetword(Context context, String phone, BaseSubscriber listen) {

        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        postMap.put("phone",phone);
        // The country code is hard-coded here, so callers cannot choose another.
        postMap.put("countryCode","86");
        postMap.put("appId","1000");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-ucenter/app-api/sms/getBindNewPhoneValidateCode",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }

    /**
     * 绑定手机号
     * @param context 数据源
     * @param oidCode  验证码
     * @param phone  手机号
     * @param verificationCode  验证码
     * @param listen  回调接口
     */
    @Override
    public void completeBindPhoneNetword(Context context, String oidCode,String phone, String verificationCode, BaseSubscriber listen) {
        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        postMap.put("countryCode","86");
        postMap.put("phone",phone);
        // Parameter names differ from keys: verificationCode is sent as validateCode and oidCode
        // as oldValidateCode, so swapping the two arguments swaps the codes without any error.
        postMap.put("validateCode",verificationCode);
        postMap.put("oldValidateCode",oidCode);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-ucenter/app-api/user/modifyPhone", postMap, listen);
        RxApiManager.get().add(this, subscription);
    }
}
