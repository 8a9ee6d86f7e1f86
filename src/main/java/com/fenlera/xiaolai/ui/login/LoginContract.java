/*
 * Pairs the login screen with its presenter: the presenter takes the phone and password, and the
 * view then closes its loading state.
 */
package com.fenlera.xiaolai.ui.login;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class LoginContract {
    interface View extends BaseView{
        void closeLoading(boolean isSuccess);

        void closeLoadingView();
    }

    interface Presenter extends BasePresenter<View> {
        void upDataLoginView(String phone, String password);
    }
}
