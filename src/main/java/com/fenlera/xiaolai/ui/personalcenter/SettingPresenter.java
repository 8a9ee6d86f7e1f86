/*
 * Presenter for the settings screen; it relies wholly on BasePresenterImpl's behaviour.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View>
        implements SettingContract.Presenter {
}
