/*
 * Declares empty view and presenter roles for the payment password screen, tied to the base MVP
 * types.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class SettingPayPasswordContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<SettingPayPasswordContract.View> {



    }
}
