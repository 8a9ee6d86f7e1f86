/*
 * Pairs a view and a presenter interface for the business join screen, neither adding methods
 * beyond its base type.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

/**
 * @describe 企业入驻的 契约类
 */

public class EnterpriseInContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<EnterpriseInContract.View> {
    }
}
