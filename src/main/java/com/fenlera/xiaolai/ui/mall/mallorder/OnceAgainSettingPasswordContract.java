/*
 * Contract between the password re-entry screen and its presenter: the view is told of success,
 * and the presenter sends a request to set or to change the payment password.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class OnceAgainSettingPasswordContract {

    interface View extends BaseView {

        /**
         * 显示设置成功
         */
        void showSettingChangeSuccess();
    }

    interface Presenter extends BasePresenter<OnceAgainSettingPasswordContract.View> {
        /**
         * 设置支付密码
         */
        void fetchSettingPayPassword(String password, String sms);

        /**
         * 修改支付密码
         *
         * @param sms
         */
        void fetchChangePayPassword(String sms);
    }
}
