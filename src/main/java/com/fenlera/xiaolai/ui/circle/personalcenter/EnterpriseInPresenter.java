/*
 * Presenter for the business join screen; it adds no members of its own.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class EnterpriseInPresenter extends BasePresenterImpl<EnterpriseInContract.View> implements EnterpriseInContract.Presenter {
}
