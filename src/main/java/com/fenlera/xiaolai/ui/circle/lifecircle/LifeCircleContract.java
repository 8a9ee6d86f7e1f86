/*
 * Declares empty view and presenter interfaces that add nothing to the base MVP types.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

class LifeCircleContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
