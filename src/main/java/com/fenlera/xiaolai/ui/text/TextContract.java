/*
 * Declares an empty view and presenter pair for the text screen, adding nothing to the base MVP
 * interfaces.
 */
package com.fenlera.xiaolai.ui.text;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class TextContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<TextContract.View> {

    }
}
