/*
 * Declares the empty view and presenter roles that pair the freight activity with its presenter.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class TestFreightContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<TestFreightContract.View> {

    }

}
