/*
 * Contract between the phone-validation screen and its presenter: the presenter requests a code or
 * checks one, and reports back through the three view callbacks.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class ValidationPhoneContract {
    interface View extends BaseStateView {
        void getCodeSuccess();

        void falseValidateCode();

        void successValidationPhone();

    }

    interface Presenter extends BaseStatePresenter<View> {
        void fetchValidateCode();

        void fetchValidationPhone(String verification);
    }
}
