/*
 * Declares the settings screen's view and presenter roles, adding nothing beyond the base MVP
 * interfaces.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class SettingContract {

  interface View extends BaseView {}

  interface Presenter extends BasePresenter<View> {}
}
