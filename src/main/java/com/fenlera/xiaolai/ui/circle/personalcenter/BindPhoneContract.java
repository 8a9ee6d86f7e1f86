/*
 * Pairs the requests the activity makes with the callbacks the presenter calls. A code request is
 * answered by getCodeSuccess or falseValidateCode, and a bind request by successBindPhone.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class BindPhoneContract {
    interface View extends BaseStateView {
        void getCodeSuccess();

        void successBindPhone();

        void falseValidateCode();
    }

    interface Presenter extends BaseStatePresenter<View> {
        void fetchValidateCode(String phone);

        void fetchBindPhone(String oidCode, String phone, String code);
    }
}
