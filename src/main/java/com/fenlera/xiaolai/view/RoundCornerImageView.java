/*
 * Image view that clips its own drawing to a rounded rectangle. setAngle fills an eight-value
 * radius array once per call. onDraw rebuilds a path from that array at the current size and clips
 * the image's drawing to it.
 */
package com.fenlera.xiaolai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners (4dp by default).
 */
public class RoundCornerImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Corner radius in pixels, 4 dp at the screen's density, for example 12 px at density 3.
     */
    private float mRadius;
    /**
     * One x and one y radius per corner, in the order Path.addRoundRect reads them: top left, top
     * right, bottom right, bottom left.
     */
    private final float[] mRadii = new float[8];

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come before setAngle, which reads this radius.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
        setAngle(true, true, true, true);
    }

    /**
     * Chooses which corners are rounded: left top, right top, left bottom, right bottom.
     */
    public void setAngle(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // Reorders the parameters into the path's clockwise order, so leftBottom goes last. A
        // corner passed as false gets radius 0 and stays square.
        float[] corners = {leftTop ? mRadius : 0, rightTop ? mRadius : 0, rightBottom ? mRadius : 0, leftBottom ? mRadius : 0};
        for (int i = 0; i < 4; i++) {
            mRadii[2 * i] = corners[i];
            mRadii[2 * i + 1] = corners[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        // Saving and restoring around super.onDraw limits the clip to the image and leaves the
        // canvas as it was.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
