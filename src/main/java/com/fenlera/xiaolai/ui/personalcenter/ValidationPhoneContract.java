/*
 * Declares the phone-verification roles. The presenter requests a code and checks an entered one,
 * and the view is told of a failed code request or a passed check.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class ValidationPhoneContract {
    interface View extends BaseView {
        void falseValidateCode();
        void successValidationPhone();
    }

    interface Presenter extends BasePresenter<View> {
        void fetchValidateCode();
        void fetchValidationPhone(String verificationCode);
    }
}
