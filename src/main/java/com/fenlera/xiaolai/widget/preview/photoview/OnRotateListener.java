package com.fenlera.xiaolai.widget.preview.photoview;

/**
 * Package-private, so only photoview classes can implement it.
 */
interface OnRotateListener {

    /**
     * Callback for when the view is rotated around the given focus point.
     */
    void onRotate(float rotate, float focusX, float focusY);
}
