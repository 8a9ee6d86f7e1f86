/*
 * Presenter for the freight test screen; it adds no members to BasePresenterImpl.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class TestFreightPresenter extends BasePresenterImpl<TestFreightContract.View> implements TestFreightContract.Presenter {

}
