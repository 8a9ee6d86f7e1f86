/*
 * Loads images into ImageViews through Glide. It offers plain loads of a resource id, a string or
 * a Uri, and circular loads using the app's circle transforms. Each call starts a new request tied
 * to the given Context. The circular loads use dontAnimate, so the cropped image appears without a
 * transition.
 */
package com.fenlera.xiaolai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.transformer.GlideCircleBorderTransform;
import com.fenlera.xiaolai.util.transformer.GlideCircleTransform;

public class GlideUtil {

    /**
     * Glide treats the int as a drawable resource id.
     */
    public static void glideLocalInit(Context context, ImageView imageView, int type) {
        //加载本地
        Glide.with(context)
                .load(type)
                .into(imageView);
    }

    /**
     * Goes through Glide's string model, so this may be a file path or a url.
     */
    public static void glideLocalInit(Context context, ImageView imageView, String type) {
        //加载本地
        Glide.with(context)
                .load(type)
                .into(imageView);
    }

    public static void glideLocalInitUriView(Context context, Uri uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .into(imageView);
    }

    /**
     * The only variant with a border: width 1f in the divider color. glideCircle and
     * glideCircleUriView crop without one.
     */
    public static void glideCircleView(Context context, String uri, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideCircleBorderTransform(context, 1f, context.getResources().getColor(R.color.common_divider_color)))
                .dontAnimate();
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    public static void glideCircleUriView(final Context context, final Uri url, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideCircleTransform(context))
                .dontAnimate();
        Glide.with(context).load(url).apply(options).into(imageView);

    }

    /**
     * Instance method, unlike the rest, returning this; the bitmap load runs asynchronously into
     * the SimpleTarget.
     */
    public GlideUtil glideGetBitmap(final Context context, final Uri url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    }
                });
        return this;
    }

    public static void glideCircle(Context context, String uri, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideCircleTransform(context))
                .dontAnimate();
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }


}
