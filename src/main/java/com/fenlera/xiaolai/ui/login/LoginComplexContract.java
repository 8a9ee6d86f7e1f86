/*
 * Defines the two interfaces that the login and registration screen and its presenter talk
 * through: the presenter starts requests, and reports each result back through the View callbacks.
 */
package com.fenlera.xiaolai.ui.login;

import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.bean.UpdataBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class LoginComplexContract {
    interface View extends BaseView {
        void closeLoading(boolean b);

        void resetCountDownViews();

        void falseValidateCode();

        void closeLoadingView();

        void successRegistration();

        void aboutUsLoaded(UpdataBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * loginOr is stored by the presenter and later chooses between closeLoading(true) and
         * successRegistration once sign-in succeeds.
         */
        void upDataLoginView(String phone, String code, boolean loginOr);

        void fetchAboutUs();

        void fetchValidateCode(String phone);

        void fetchRegistration(LoginBean loginBean, boolean loginOr);
    }

}
