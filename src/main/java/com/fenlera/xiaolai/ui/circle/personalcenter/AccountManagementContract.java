/*
 * Declares an empty view and presenter pair for the account management page, adding nothing to the
 * base types.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

/**
 * 账户管理
 *
 */
public class AccountManagementContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
