/*
 * Defines the calls between the password reset screen and its presenter: the presenter requests a
 * code and submits the reset, and the view is told of a failed code request or a finished login.
 */
package com.fenlera.xiaolai.ui.login;

import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class ForgetPasswordContract {

    interface View extends BaseView {
        void falseValidateCode();
        void showSuccess();
    }

    interface Presenter extends BasePresenter<ForgetPasswordContract.View> {
        void fetchValidateCode(String phone);
        void fetchForgetPassword(LoginBean loginBean);
    }
}
