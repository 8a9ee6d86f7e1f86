/*
 * Presenter for the image gallery that adds nothing to BasePresenterImpl; the activity does all
 * the work itself.
 */
package com.fenlera.xiaolai.ui.imagepreviewgallery;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class ImagePreviewGalleryPresenter extends BasePresenterImpl<ImagePreviewGalleryContract.View>
        implements ImagePreviewGalleryContract.Presenter {
}
