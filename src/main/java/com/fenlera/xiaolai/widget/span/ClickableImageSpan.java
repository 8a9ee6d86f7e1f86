/*
 * Abstract CenterAlignImageSpan whose subclasses implement onClick to react to taps; its three
 * constructors pass a drawable, a drawable resource id with its context, or a bitmap unchanged to
 * the parent.
 */
package com.fenlera.xiaolai.widget.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 可点击的ImageSpan
 */

public abstract class ClickableImageSpan extends CenterAlignImageSpan {
    public static final String TAG = "ClickableImageSpan";

    public abstract void onClick(View view);

    public ClickableImageSpan(Drawable drawable) {
        super(drawable);
    }

    public ClickableImageSpan(Context context, int drawableId) {
        super(context, drawableId);
    }

    public ClickableImageSpan(Bitmap bitmap) {
        super(bitmap);
    }
}
