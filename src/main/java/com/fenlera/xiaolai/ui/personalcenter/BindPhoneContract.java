/*
 * Declares two view callbacks, one for a failed code request and one for a successful bind, and
 * two presenter calls: one requests a code for a number, the other binds a number using an extra
 * code and the verification code.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

/**
 * 绑定手机
 *
 */
public class BindPhoneContract {
    interface View extends BaseView {
        /**
         * 验证码错误
         */
        void falseValidateCode();
        /**
         * 绑定手机成功
         */
        void successBindPhone();
    }

    interface Presenter extends BasePresenter<View> {
        void fetchValidateCode(String phone);
        void fetchBindPhone(String aidCode,String phone, String verificationCode);
    }
}
