/*
 * Combines three matrices: mBaseMatrix fits the drawable into the view, mUserMatrix holds the zoom
 * and pan from gestures, and mDrawMatrix is their product, which is handed to setImageMatrix.
 * Gesture callbacks edit mUserMatrix and then call apply. apply pulls the image back into place
 * and writes the same correction into mUserMatrix so that it persists. Until enable() is called,
 * touches get the plain ImageView handling.
 */
package com.fenlera.xiaolai.widget.preview.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView showing its image fitted to the view. After enable(), pinching zooms (1x to 4x) and
 * dragging pans the zoomed image; with setAutoScale(true) a double tap toggles between fitted
 * and 2x. Taps and long presses still reach the click listeners.
 */
public class PhotoView extends AppCompatImageView {
    /**
     * Upper zoom limit relative to the fitted image; 1 is the lower limit.
     */
    private static final float MAX_SCALE = 4f;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mUserMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private boolean mEnabled;
    private boolean mAutoScale;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the resulting zoom to 1..4. At 3.5 with a pinch factor of 1.5 the target
                // is 4, so the applied factor is 4 / 3.5, about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                // Scaling around the pinch focus keeps the point under the fingers fixed.
                mUserMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so
                // negating them moves the image with the finger.
                mUserMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only confirmed single taps count as clicks, so the first tap of a double tap
                // does not click.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mAutoScale) {
                    return false;
                }
                // Any zoom beyond the fitted size is reset. Otherwise the image doubles around the
                // tapped point, and apply then pulls any uncovered edge back into place.
                if (getScale() > 1f) {
                    mUserMatrix.reset();
                } else {
                    mUserMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }
        });
    }

    public void enable() {
        mEnabled = true;
    }

    public void setAutoScale(boolean autoScale) {
        mAutoScale = autoScale;
    }

    /**
     * Back to the fitted image, without zoom or pan.
     */
    public void resetZoom() {
        mUserMatrix.reset();
        apply();
    }

    private float getScale() {
        float[] values = new float[9];
        mUserMatrix.getValues(values);
        // The gestures here only scale and translate, so the x scale entry is the zoom of the user
        // matrix alone; 1 means fitted.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from the ImageView constructor, before the fields exist.
        if (mUserMatrix != null) {
            // A new image starts unzoomed and is fitted again, since its intrinsic size may differ
            // from the last one.
            mUserMatrix.reset();
            fitBase();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is redone whenever that size changes.
        fitBase();
    }

    private void fitBase() {
        Drawable d = getDrawable();
        // There is nothing to fit before layout, or for drawables without an intrinsic size, such
        // as a colour drawable, which reports -1.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER scales uniformly to fit and then centres. A 2000x1000 image in a 1000x1000 view
        // is scaled by 0.5 to 1000x500, with its top at 250.
        mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /**
     * Keeps the zoomed image covering the view where it can: no gap opens at an edge while the
     * image is larger than the view, and a smaller image stays centred.
     */
    private void apply() {
        Drawable d = getDrawable();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mUserMatrix);
        if (d != null) {
            mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(mRect);
            // Along x, an image no wider than the view is centred: width 800 in a 1000-wide view
            // at left 50 moves by 50 to left 100. A wider image has any gap at its left or right
            // edge closed: left 30 moves by -30.
            float dx = mRect.width() <= getWidth() ? (getWidth() - mRect.width()) / 2 - mRect.left
                    : mRect.left > 0 ? -mRect.left : mRect.right < getWidth() ? getWidth() - mRect.right : 0;
            float dy = mRect.height() <= getHeight() ? (getHeight() - mRect.height()) / 2 - mRect.top
                    : mRect.top > 0 ? -mRect.top : mRect.bottom < getHeight() ? getHeight() - mRect.bottom : 0;
            // Adding the correction to mUserMatrix as well makes later gestures start from the
            // corrected position.
            mUserMatrix.postTranslate(dx, dy);
            mDrawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to take over the touch stream, so drags pan the
        // image instead.
        if (getScale() > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true claims every event so the detectors receive the whole gesture.
        return true;
    }
}
