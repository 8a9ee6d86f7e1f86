/*
 * Declares empty view and presenter roles for the settings screen, adding nothing to the base MVP
 * types.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class SettingContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
