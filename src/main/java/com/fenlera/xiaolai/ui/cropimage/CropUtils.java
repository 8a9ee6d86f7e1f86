/*
 * Collects all crop settings in one Bundle. The factory stores the input and output URIs, and the
 * with- methods add ratio, maximum size and Options entries. start copies the Bundle into the
 * intent for CropImageActivity, which reads the same package-private keys. Options builds its own
 * Bundle that withOptions merges in.
 */
package com.fenlera.xiaolai.ui.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 图片裁剪：由源图和目标文件构建，配置比例、最大尺寸与输出格式后启动 CropImageActivity；
 * 结果在 onActivityResult 中以 REQUEST_CROP 返回，用 getOutput 取裁剪后的 Uri。
 */
public class CropUtils {

    public static final int REQUEST_CROP = 69;

    static final String EXTRA_INPUT_URI = "com.fenlera.xiaolai.crop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.fenlera.xiaolai.crop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.fenlera.xiaolai.crop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.fenlera.xiaolai.crop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.fenlera.xiaolai.crop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.fenlera.xiaolai.crop.MaxSizeY";

    /**
     * Everything start sends lives here. Calling a with- method again overwrites the earlier value
     * under the same key.
     */
    private final Bundle mCropOptionsBundle = new Bundle();

    private CropUtils(@NonNull Uri source, @NonNull Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static CropUtils of(@NonNull Uri source, @NonNull Uri destination) {
        return new CropUtils(source, destination);
    }

    /**
     * CropImageActivity crops only when both values are positive, so 0 or a negative value keeps
     * the full image.
     */
    public CropUtils withAspectRatio(float x, float y) {
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    /**
     * CropImageActivity applies these only when both are positive, and only to shrink a larger
     * crop.
     */
    public CropUtils withMaxResultSize(int width, int height) {
        mCropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width);
        mCropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public CropUtils withOptions(@NonNull Options options) {
        // putAll copies the Options entries present now. Setters called on that Options afterwards
        // do not reach this Bundle unless withOptions is called again.
        mCropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public void start(@NonNull Activity activity) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtras(mCropOptionsBundle);
        // The result comes back to the calling activity's onActivityResult under REQUEST_CROP.
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    @Nullable
    public static Uri getOutput(@NonNull Intent intent) {
        // Returns null when the intent carries no output URI.
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {

        static final String EXTRA_COMPRESSION_FORMAT_NAME = "com.fenlera.xiaolai.crop.CompressionFormatName";
        static final String EXTRA_COMPRESSION_QUALITY = "com.fenlera.xiaolai.crop.CompressionQuality";
        static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.fenlera.xiaolai.crop.HideBottomControls";
        static final String EXTRA_FREE_STYLE_CROP = "com.fenlera.xiaolai.crop.FreeStyleCrop";

        private final Bundle mOptionBundle = new Bundle();

        Bundle getOptionBundle() {
            return mOptionBundle;
        }

        /**
         * The enum name is stored, and CropImageActivity turns it back with
         * CompressFormat.valueOf.
         */
        public void setCompressionFormat(@NonNull Bitmap.CompressFormat format) {
            mOptionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name());
        }

        public void setCompressionQuality(int compressQuality) {
            // When this is not set, CropImageActivity uses a quality of 90.
            mOptionBundle.putInt(EXTRA_COMPRESSION_QUALITY, compressQuality);
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setFreeStyleCropEnabled(boolean enable) {
            mOptionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enable);
        }
    }
}
