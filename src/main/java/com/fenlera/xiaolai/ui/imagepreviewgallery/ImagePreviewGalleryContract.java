/*
 * Empty view and presenter interfaces that tie the image gallery to the base MVP types, with no
 * screen-specific calls.
 */
package com.fenlera.xiaolai.ui.imagepreviewgallery;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

/**
 * 概  述：大图预览类
 */
public class ImagePreviewGalleryContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
