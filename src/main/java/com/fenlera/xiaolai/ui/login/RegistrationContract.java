/*
 * Pairs the registration screen with its presenter: the presenter requests a code or an account,
 * and the view then adjusts its countdown or moves on after success.
 */
package com.fenlera.xiaolai.ui.login;

import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class RegistrationContract {
    interface View extends BaseView{
        void falseValidateCode();

        void successRegistration();

        void resetCountDownViews();
    }

    interface Presenter extends BasePresenter<View> {
        void fetchValidateCode(String phone);

        void fetchRegistration(LoginBean loginBean);
    }
}
