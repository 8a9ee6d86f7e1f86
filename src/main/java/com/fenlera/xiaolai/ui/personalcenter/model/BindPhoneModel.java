package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * @Description:  绑定手机 M层
 */
public interface BindPhoneModel extends BaseModel {

    /**
     * 获取验证码 查询接口
     * @param context 数据源
     * @param phone  手机号
     * @param listen  回调接口
     */
    void getVerificationCodeNetword(Context context , String phone, BaseSubscriber listen);


    /**
     * 绑定手机号
     * @param context 数据源
     * @param oidCode  验证码
     * @param phone  手机号
     * @param verificationCode  验证码
     * @param listen  回调接口
     */
    void completeBindPhoneNetword(Context context , String oidCode,String phone, String verificationCode, BaseSubscriber listen);
}
