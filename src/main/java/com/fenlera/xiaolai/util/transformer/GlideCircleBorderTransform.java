/*
 * Glide bitmap transformation that first circle-crops the image to the requested size and then
 * strokes a ring over its edge. The border width is converted from dp to pixels once, in the
 * constructor. Width and colour both feed equals, hashCode and the disk-cache key, so results with
 * different borders are cached apart.
 */
package com.fenlera.xiaolai.util.transformer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the image to a circle and draws a ring of the given width (dp) and colour on its edge.
 */
public class GlideCircleBorderTransform extends BitmapTransformation {
    /**
     * Prefix of both the disk-cache key and the hash, unique to this transformation.
     */
    private static final String ID = "com.fenlera.xiaolai.util.transformer.GlideCircleBorderTransform";
    private final float mBorderWidth;
    private final int mBorderColor;

    public GlideCircleBorderTransform(Context context, float borderWidth, int borderColor) {
        // Stored in pixels: 2 dp at density 3 gives 6 px.
        mBorderWidth = context.getResources().getDisplayMetrics().density * borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mBorderWidth);
        paint.setColor(mBorderColor);
        float size = Math.min(circle.getWidth(), circle.getHeight());
        // A stroke is centred on its path, so the ring's radius is pulled in by half the stroke.
        // For a 200 px bitmap and a 6 px stroke the radius is 97, so the ring covers 94 to 100 and
        // stays inside the bitmap.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f,
                size / 2f - mBorderWidth / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleBorderTransform
                && ((GlideCircleBorderTransform) o).mBorderWidth == mBorderWidth
                && ((GlideCircleBorderTransform) o).mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        // Mixes width and colour into the hash so it agrees with equals.
        return ID.hashCode() + 31 * (Float.floatToIntBits(mBorderWidth) + 31 * mBorderColor);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Width and colour are appended as text, so two instances that agree on both write the
        // same bytes, matching equals.
        messageDigest.update((ID + mBorderWidth + mBorderColor).getBytes(CHARSET));
    }
}
