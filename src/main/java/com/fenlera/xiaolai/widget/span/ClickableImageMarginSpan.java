/*
 * Abstract ImageMarginSpan that subclasses make clickable by implementing onClick; both
 * constructors pass the context with either an image resource id or a bitmap straight to the
 * parent.
 */
package com.fenlera.xiaolai.widget.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * 用于在框中可点击的图片
 * 可点击的ImageMarginSpan
 */
public abstract class ClickableImageMarginSpan extends ImageMarginSpan{
    public ClickableImageMarginSpan(Context context, int image) {
        super(context, image);
    }

    public ClickableImageMarginSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public abstract void onClick(View view);
}
