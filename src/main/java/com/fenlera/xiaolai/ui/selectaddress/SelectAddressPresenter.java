/*
 * Adds nothing to the base presenter implementation beyond binding it to the contract's view type.
 */
package com.fenlera.xiaolai.ui.selectaddress;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class SelectAddressPresenter extends BasePresenterImpl<SelectAddressContract.View> implements SelectAddressContract.Presenter {

}
