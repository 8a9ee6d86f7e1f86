package com.fenlera.xiaolai.widget.preview;

/**
 * The gallery reached by UINavUtils.gotoImageGalleryActivity (EXTRA_IMAGE_LIST and
 * EXTRA_IMAGE_POSITION); it is ImageGalleryActivity2 without the shared-element extras.
 */
public class ImageGalleryActivity extends ImageGalleryActivity2 {
}
