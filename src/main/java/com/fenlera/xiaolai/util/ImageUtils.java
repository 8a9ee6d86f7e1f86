/*
 * Loads images into ImageViews with Glide using preset request options. Most String-URL loaders
 * end in the four-argument loadImage, which always turns off the transition animation. Size-aware
 * loaders rewrite URLs that contain img.example, inserting a WIDTHxHEIGHT segment after /unsafe/
 * so a resized copy is requested. The target size comes from explicit arguments, from the view's
 * layout params or from an image's own aspect ratio. glideLoaderImage maps a type code to matching
 * placeholder and error images.
 */
package com.fenlera.xiaolai.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ImageInfoBean;

public class ImageUtils {
    private static final String TAG = "ImageUtils";

    // 加载图片，正中裁剪
    public static void loadCenterCropImage(ImageView imageView, String imageUrl) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .dontAnimate();
        loadImage(imageView.getContext(), imageView, imageUrl, options);
    }

    // 加载圆形头像
    public static void loadAvatar(ImageView imageView, String avatarUrl) {
        // The image is cropped to a circle, and the default head icon is shown both while loading
        // and when loading fails.
        RequestOptions options = new RequestOptions();
        options.circleCrop()
                .error(R.mipmap.life_icon_head)
                .placeholder(R.mipmap.life_icon_head)
                .dontAnimate();
        loadImage(imageView.getContext(), imageView, avatarUrl, options);
    }

    public static void loadImage(ImageView imageView, String imageUrl) {
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        loadImage(imageView.getContext(), imageView, imageUrl, options);
    }

    /**
     * The small, middle and big loaders differ only in which background image serves as both
     * placeholder and error image.
     */
    public static void loadImageSmall(ImageView imageView, String imageUrl) {
        loadImage(imageView, imageUrl, R.mipmap.bg_11, R.mipmap.bg_11);
    }

    public static void loadImageMiddle(ImageView imageView, String imageUrl) {
        loadImage(imageView, imageUrl, R.mipmap.bg_169, R.mipmap.bg_169);
    }

    public static void loadImageBig(ImageView imageView, String imageUrl) {
        loadImage(imageView, imageUrl, R.mipmap.bg_219, R.mipmap.bg_219);
    }

    public static void loadImage(ImageView imageView, String imageUrl, @DrawableRes int placeholder,
                                 @DrawableRes int error) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholder)
                .error(error)
                .dontAnimate();
        loadImage(imageView.getContext(), imageView, imageUrl, options);
    }

    public static void loadImage(Context context,ImageView imageView, String imageUrl ){
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        loadImage(context,imageView,imageUrl,options);
    }
    public static void loadImage(Context context,ImageView imageView,@DrawableRes int imgRes ){
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        loadImage(context,imageView,imgRes,options);
    }

    /**
     * The String-URL overloads above funnel into this method; it applies dontAnimate once more so
     * options passed by outside callers also skip the transition.
     */
    public static void loadImage(Context context, ImageView imageView, String imageUrl, RequestOptions options) {
        options.dontAnimate();
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, @DrawableRes int imgRes, RequestOptions options) {
        options.dontAnimate();
        Glide.with(context).load(imgRes).apply(options).into(imageView);
    }

    /**
     * Rewrites only when both sizes are positive; for example, .../unsafe/pic.jpg with 200 and 100
     * becomes .../unsafe/200x100/pic.jpg. Otherwise the URL is returned unchanged. The URL must be
     * non-null when both sizes are positive.
     */
    public static String getSampleImageUrl(String orgImgUrl, int reqWidth, int reqHeight) {
        String imageUrl = orgImgUrl;
        if (reqWidth > 0 && reqHeight > 0) {
            String sampleSize = reqWidth + "x" + reqHeight;
            // replaceAll treats its first argument as a regex, but this pattern has no special
            // characters; every occurrence in the URL is rewritten.
            imageUrl = imageUrl.replaceAll("/unsafe/", "/unsafe/" + sampleSize + "/");
        }
        return imageUrl;
    }

    public static void loadSampleImage(Context context, ImageView imageView, String imageUrl,
                                       RequestOptions options, int targetWidth, int targetHeight) {
        // imageUrl must be non-null because contains is called on it. These sample loaders load
        // the image as a Bitmap and do not call dontAnimate themselves.
        if (imageUrl.contains("img.example")) {
            String newImgUrl = getSampleImageUrl(imageUrl, targetWidth, targetHeight);
            if (options != null) {
                Glide.with(context).asBitmap().load(newImgUrl).apply(options).into(imageView);
            } else {
                Glide.with(context).asBitmap().load(newImgUrl).into(imageView);
            }
        } else {
            if (options != null) {
                Glide.with(context).asBitmap().load(imageUrl).apply(options).into(imageView);
            } else {
                Glide.with(context).asBitmap().load(imageUrl).into(imageView);
            }
        }
    }

    public static void loadSampleImage(Context context, ImageView imageView, String imageUrl,
                                       int targetWidth, int targetHeight) {
        if (imageUrl.contains("img.example")) {
            String newImgUrl = getSampleImageUrl(imageUrl, targetWidth, targetHeight);
            Glide.with(context).asBitmap().load(newImgUrl).into(imageView);
        } else {
            Glide.with(context).asBitmap().load(imageUrl).into(imageView);
        }
    }

    public static void loadImAvatar(Context context, ImageView imageView, String url) {
        // An empty or null URL shows the local default head image; this path does not crop the
        // image to a circle.
        if (TextUtils.isEmpty(url)) {
            loadImage(context, imageView, R.mipmap.life_icon_head);
        } else {
            loadImage(context, imageView, url);
        }
    }

    public static void loadSampleImage(Context context, ImageView imageView, String imageUrl) {
        if (imageUrl.contains("img.example")) {
            int targetWidth = 0;
            int targetHeight = 0;
            ViewGroup.LayoutParams imageViewParams = imageView.getLayoutParams();
            // Layout params hold pixel sizes; MATCH_PARENT and WRAP_CONTENT are negative, so they
            // leave both sizes at 0 and the URL unchanged. The view must already have layout
            // params.
            if (imageViewParams. height > 0 && imageViewParams. width > 0) {
                targetHeight = imageViewParams. height;
                targetWidth = imageViewParams. width;
            }
            String newImgUrl = getSampleImageUrl(imageUrl, targetWidth, targetHeight);
            loadImage(context,imageView,newImgUrl);
        } else {
            loadImage(context,imageView,imageUrl);
        }
    }

    /**
     * @param type  11,169,219,350
     */
    public static void glideLoaderImage(Context context, ImageView imageView, String resoureUrl, int type) {
        // The type code picks the placeholder and error image together; any code other than 11,
        // 169, 219 or 350 falls back to the 169 set.
        int errorResId;
        int placeholderResId;
        switch (type) {
            case 11:
                errorResId = R.mipmap.bg_11;
                placeholderResId = R.mipmap.bg_11;
                break;
            case 169:
                errorResId = R.mipmap.bg_169;
                placeholderResId = R.mipmap.bg_169;
                break;
            case 219:
                errorResId = R.mipmap.bg_219;
                placeholderResId = R.mipmap.bg_219;
                break;
            case 350:
                errorResId = R.mipmap.bg_banner;
                placeholderResId = R.mipmap.bg_banner;
                break;
            default:
                errorResId = R.mipmap.bg_169;
                placeholderResId = R.mipmap.bg_169;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderResId)
                .error(errorResId)
                .dontAnimate();
        loadImage(context, imageView, resoureUrl, options);
    }

    public static void dealWeightHeightBackground(Context context, ImageView imageView,
                                                  String originImgUrl,
                                                  int type,int targetWidth,int targetHeight) {
        String newImgUrl;
        // A null URL skips resizing and goes straight to glideLoaderImage.
        if (originImgUrl!=null&&originImgUrl.contains("img.example")) {
            newImgUrl = dealWeightHeight(imageView, originImgUrl,targetWidth,targetHeight);
            glideLoaderImage(context, imageView, newImgUrl, type);
        } else {
            glideLoaderImage(context, imageView, originImgUrl, type);
        }
    }

    public static void loadCircleSampleImage(Context context, ImageView imageView, int drawableSize, ImageInfoBean imageInfoBean,
                                             int targetWidth, int targetHeight) {
        String imageUrl = imageInfoBean.getImageUrl();
        // drawableSize is passed to glideLoaderImage as its type code, so it selects the
        // placeholder set; imageUrl must be non-null.
        if (imageUrl.contains("img.example")) {
            String newImgUrl = getSampleUrlByImageInfo(imageInfoBean, targetWidth, targetHeight);
            glideLoaderImage(context, imageView, newImgUrl, drawableSize);
        } else {
            glideLoaderImage(context, imageView, imageInfoBean.getImageUrl(), drawableSize);
        }
    }

    public static String getSampleUrlByImageInfo(ImageInfoBean imageInfoBean, int targetWidth, int targetHeight) {
        // Both early returns give back the URL unchanged, because at least one size passed to
        // getSampleImageUrl is not positive.
        if (targetHeight <= 0 || targetWidth <= 0 ) {
             return getSampleImageUrl(imageInfoBean.getImageUrl(),targetWidth,targetHeight);
        }
        if (imageInfoBean.getImageWidth() == 0 || imageInfoBean.getImageHeight() == 0) {
            return getSampleImageUrl(imageInfoBean.getImageUrl(),imageInfoBean.getImageWidth(),imageInfoBean.getImageHeight());
        }
        // Landscape keeps the target height and widens the width: a 400x200 image with a 100x100
        // target gives 200x100. Portrait or square keeps the width: 200x400 gives 100x200. Integer
        // division truncates.
        if (imageInfoBean.getImageWidth() > imageInfoBean.getImageHeight()) {
            targetWidth = (targetHeight * imageInfoBean.getImageWidth())/imageInfoBean.getImageHeight();
        } else {
            targetHeight = (targetWidth * imageInfoBean.getImageHeight())/imageInfoBean.getImageWidth();
        }

        String newImgUrl = ImageUtils.getSampleImageUrl(imageInfoBean.getImageUrl(), targetWidth, targetHeight);
        return newImgUrl;
    }

    public static String dealWeightHeight(ImageView imageView,String imageUrl,int targetWidth,int targetHeight) {
        String newImgUrl;
        // Explicit positive targets win; otherwise the view's layout-param size is used, and if
        // that is unusable the URL is returned unchanged.
        if (targetHeight > 0 && targetWidth > 0) {
            newImgUrl = getSampleImageUrl(imageUrl, targetWidth, targetHeight);
            return newImgUrl;
        }

        ViewGroup.LayoutParams imageViewParams = imageView.getLayoutParams();
        if (imageViewParams != null && imageViewParams. height > 0 && imageViewParams. width > 0) {
            targetHeight = imageViewParams. height;
            targetWidth = imageViewParams. width;
        } else {
            return imageUrl;
        }

        newImgUrl = getSampleImageUrl(imageUrl, targetWidth, targetHeight);
        return newImgUrl;

    }

}
