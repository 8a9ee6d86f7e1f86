/*
 * Settings presenter with no behaviour of its own; all of it comes from BasePresenterImpl.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View>
    implements SettingContract.Presenter {}
