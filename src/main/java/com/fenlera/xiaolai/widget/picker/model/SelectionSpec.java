/*
 * Holds picker options as plain fields with getters and setters. Picker keeps one and reads the
 * maximum count and the two camera flags when it builds its request. copyFrom overwrites every
 * field from another spec, so one configured spec can seed a new Picker.
 */
package com.fenlera.xiaolai.widget.picker.model;

import com.fenlera.xiaolai.widget.picker.engine.LoadEngine;

/**
 * What the picker may return: how many images (minSelectable..maxSelectable), their size limits
 * in pixels, whether the camera is offered or opened first, and the image loader.
 */
public class SelectionSpec {
    private int mMinSelectable;
    /**
     * Defaults to one image, so a picker with no count call asks for a single image.
     */
    private int mMaxSelectable = 1;
    private long mMinPixels;
    /**
     * The Long.MAX_VALUE default leaves the upper pixel limit open.
     */
    private long mMaxPixels = Long.MAX_VALUE;
    private boolean mEnableCamera;
    private boolean mStartWithCamera;
    private LoadEngine mEngine;

    public void setMinSelectable(int minSelectable) {
        mMinSelectable = minSelectable;
    }

    public int getMaxSelectable() {
        return mMaxSelectable;
    }

    public void setMaxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
    }

    public void setMinPixels(long minPixels) {
        mMinPixels = minPixels;
    }

    public void setMaxPixels(long maxPixels) {
        mMaxPixels = maxPixels;
    }

    public boolean isEnableCamera() {
        return mEnableCamera;
    }

    public void setEnableCamera(boolean enableCamera) {
        mEnableCamera = enableCamera;
    }

    public boolean isStartWithCamera() {
        return mStartWithCamera;
    }

    public void setStartWithCamera(boolean startWithCamera) {
        mStartWithCamera = startWithCamera;
    }

    public void setEngine(LoadEngine engine) {
        mEngine = engine;
    }

    public void copyFrom(SelectionSpec other) {
        mMinSelectable = other.mMinSelectable;
        mMaxSelectable = other.mMaxSelectable;
        mMinPixels = other.mMinPixels;
        mMaxPixels = other.mMaxPixels;
        mEnableCamera = other.mEnableCamera;
        mStartWithCamera = other.mStartWithCamera;
        // The loader is shared by reference, so both specs use the same engine object.
        mEngine = other.mEngine;
    }
}
