/*
 * Presenter for the web screen, with no behaviour beyond its base class.
 */
package com.fenlera.xiaolai.ui.commonweb;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

class CommonWebPresenter extends BasePresenterImpl<CommonWebContract.View> implements CommonWebContract.Presenter {
}
