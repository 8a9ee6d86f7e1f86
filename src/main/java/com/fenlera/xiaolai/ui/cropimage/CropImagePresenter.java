/*
 * Presenter for the crop-image screen; it adds nothing to BasePresenterImpl.
 */
package com.fenlera.xiaolai.ui.cropimage;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

class CropImagePresenter extends BasePresenterImpl<CropImageContract.View>
        implements CropImageContract.Presenter {

}
