package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

/**
 * 账户管理 ---- Activity与Model之间的桥梁，提供具体业务逻辑实现
 *
 */
public class AccountManagementPresenter extends BasePresenterImpl<AccountManagementContract.View>
        implements AccountManagementContract.Presenter {
}
