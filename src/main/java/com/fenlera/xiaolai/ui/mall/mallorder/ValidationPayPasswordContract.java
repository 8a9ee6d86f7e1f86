/*
 * Declares what the validation screen and its presenter offer each other. The presenter provides
 * calls to request codes, check codes and change the login password. The view provides one
 * callback for a failed code request and one for success.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class ValidationPayPasswordContract {
    interface View extends BaseView {
        void falseValidateCode();//验证码获取失败
        void successValidationPhone();//验证成功
    }

    interface Presenter extends BasePresenter<View> {
        void fetchSettingValidateCode();//获取设置页验证码
        void fetchChangeValidateCode();//获取修改页验证码
        void fetchChangePasswordValidateCode();//获取重置登录密码页验证码
        void fetchValidationSettingCode(String code);//验证设置页验证码
        void fetchValidationChangeCode(String code);//验证修改页验证码
        void fetchChangeLoginPassword(String code,String password);//修改登录密码
    }
}
