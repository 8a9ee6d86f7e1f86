/*
 * Declares empty view and presenter interfaces that extend the base MVP types, with the presenter
 * typed to this view.
 */
package com.fenlera.xiaolai.ui.selectaddress;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class SelectAddressContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<SelectAddressContract.View> {

    }

}
