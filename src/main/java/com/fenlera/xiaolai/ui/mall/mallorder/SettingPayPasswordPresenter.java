/*
 * Presenter for the payment password screen, adding nothing to BasePresenterImpl.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class SettingPayPasswordPresenter extends BasePresenterImpl<SettingPayPasswordContract.View> implements SettingPayPasswordContract.Presenter {


}
