package com.fenlera.xiaolai.widget.preview;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlera.xiaolai.widget.preview.photoview.PhotoView;

/**
 * Gallery page image: zoomable by pinch and double tap. setNormalImage(false) shows the whole
 * image fitted to the page again.
 */
public class TouchImageView extends PhotoView {

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enable();
        setAutoScale(true);
    }

    public void setNormalImage(boolean keepZoom) {
        if (!keepZoom) {
            resetZoom();
        }
    }
}
