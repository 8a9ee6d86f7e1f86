/*
 * Empty view and presenter contract for the crop-image screen; it adds no methods.
 */
package com.fenlera.xiaolai.ui.cropimage;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

class CropImageContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
