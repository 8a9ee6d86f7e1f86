/*
 * onCreate decodes the EXTRA_INPUT_URI image into mSource. If that fails it shows a toast and
 * finishes. The title-bar done button runs saveCropped, which reads every other option CropUtils
 * put into the launching intent. It crops, scales, compresses to EXTRA_OUTPUT_URI, and returns
 * that URI as a RESULT_OK result.
 */
package com.fenlera.xiaolai.ui.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ToastUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁剪界面：显示所选图片，点“完成”按设定比例居中裁剪、缩到最大尺寸以内，写入目标 Uri 后返回。
 */
public class CropImageActivity extends MVPBaseActivity<CropImageContract.View, CropImagePresenter>
        implements CropImageContract.View {

    /**
     * mSource is the full decoded image. onCreate finishes the activity whenever it stays null.
     */
    private Bitmap mSource;

    @Override
    protected int getLayout() {
        return R.layout.activity_crop_image;
    }

    @Override
    public CropImagePresenter createPresenter() {
        return new CropImagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.crop_image_title);
        setRightTitleText(getString(R.string.crop_image_done));
        Uri input = getIntent().getParcelableExtra(CropUtils.EXTRA_INPUT_URI);
        // decodeStream returns null for data it cannot decode. That case joins the exception case
        // in the null check below.
        try (InputStream in = getContentResolver().openInputStream(input)) {
            mSource = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            mSource = null;
        }
        if (mSource == null) {
            ToastUtils.showMessageShort(R.string.crop_image_failed);
            finish();
            return;
        }
        ImageView image = findViewById(R.id.iv_crop_image);
        image.setImageBitmap(mSource);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The right title-bar container holds the done label set in onCreate.
        if (view.getId() == R.id.ll_base_right_titlebar_container) {
            saveCropped();
        }
    }

    private void saveCropped() {
        Intent extras = getIntent();
        int width = mSource.getWidth();
        int height = mSource.getHeight();
        float ratioX = extras.getFloatExtra(CropUtils.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = extras.getFloatExtra(CropUtils.EXTRA_ASPECT_RATIO_Y, 0);
        int cropWidth = width;
        int cropHeight = height;
        // The crop is the largest centred box with ratio x:y. For a 400x300 image at 1:1, 400*1 >
        // 300*1, so cropWidth = round(300*1/1) = 300 and the height stays 300. Without a positive
        // x and y the whole image is kept.
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                cropWidth = Math.round(height * ratioX / ratioY);
            } else {
                cropHeight = Math.round(width * ratioY / ratioX);
            }
        }
        // The box is centred by halving the leftover. For the 400x300 example the offsets are
        // (400-300)/2 = 50 and 0.
        Bitmap cropped = Bitmap.createBitmap(mSource, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        int maxX = extras.getIntExtra(CropUtils.EXTRA_MAX_SIZE_X, 0);
        int maxY = extras.getIntExtra(CropUtils.EXTRA_MAX_SIZE_Y, 0);
        // The image is only shrunk, never enlarged, and only when both limits are positive. For a
        // 300x300 crop with limits of 200x200, scale = min(0.667, 0.667), giving 200x200. Math.max
        // keeps each side at 1 or more.
        if (maxX > 0 && maxY > 0 && (cropWidth > maxX || cropHeight > maxY)) {
            float scale = Math.min((float) maxX / cropWidth, (float) maxY / cropHeight);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)),
                    Math.max(1, Math.round(cropHeight * scale)), true);
        }
        // Without a format name from CropUtils.Options the output is JPEG, and quality defaults to
        // 90 when it is unset.
        String formatName = extras.getStringExtra(CropUtils.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        Bitmap.CompressFormat format = formatName == null ? Bitmap.CompressFormat.JPEG
                : Bitmap.CompressFormat.valueOf(formatName);
        int quality = extras.getIntExtra(CropUtils.Options.EXTRA_COMPRESSION_QUALITY, 90);
        Uri output = extras.getParcelableExtra(CropUtils.EXTRA_OUTPUT_URI);
        // file: URIs are written directly to their path, and any other scheme goes through the
        // ContentResolver. A write failure keeps the activity open after the toast.
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            cropped.compress(format, quality, out);
        } catch (IOException | RuntimeException e) {
            ToastUtils.showMessageShort(R.string.crop_image_failed);
            return;
        }
        // The output URI is returned in the result so CropUtils.getOutput can read it.
        setResult(RESULT_OK, new Intent().putExtra(CropUtils.EXTRA_OUTPUT_URI, output));
        finish();
    }
}
