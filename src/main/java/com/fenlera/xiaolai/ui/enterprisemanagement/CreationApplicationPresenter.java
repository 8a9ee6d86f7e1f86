/*
 * Presenter for the create-or-apply screen. It adds nothing to BasePresenterImpl.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class CreationApplicationPresenter extends BasePresenterImpl<CreationApplicationContract.View> implements CreationApplicationContract.Presenter {
}
