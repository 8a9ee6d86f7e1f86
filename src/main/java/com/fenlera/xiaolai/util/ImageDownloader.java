/*
 * Saves a remote image as a JPEG in a folder under the device's DCIM directory and reports the
 * outcome through an optional callback. The overload without a File picks the folder and a
 * time-stamped name, then calls the overload that takes a File. That overload loads the URL as a
 * Bitmap with Glide, and saveImageToGallery writes it and broadcasts a media scan so gallery apps
 * list it. On a load failure the callback receives false and any file already at that path is
 * deleted.
 */
package com.fenlera.xiaolai.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

public class ImageDownloader {


    public static void downloadImage(Context context, String url, OnSavePhotoClickListener onSavePhotoClickListener) {

        //判断手机型号
        File fileDir = null;
        String modle = Build.BRAND;
        // One specific device brand gets the DCIM/Camera folder; every other brand writes directly
        // under DCIM.
        if (modle.equals("Xiaomi")) {

            fileDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + "Camera/");
        } else {

            fileDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/");
        }
        //构建目标文件
        File xiaolaiDir = new File(fileDir, "Xiaolai");
        // mkdir creates only this last folder, so if its parent is absent the later write fails
        // and the callback receives false.
        if (!xiaolaiDir.exists()) xiaolaiDir.mkdir();
        // The millisecond time stamp keeps names distinct; for example, 12345 gives
        // sign_12345.jpg.
        String fileName = "sign_" + System.currentTimeMillis() + ".jpg";
        File file = new File(xiaolaiDir, fileName);

        downloadImage(context,url,file,onSavePhotoClickListener);
    }

    public static void downloadImage(final Context context, String url, final File file,final OnSavePhotoClickListener onSavePhotoClickListener) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveImageToGallery(context,resource,file,onSavePhotoClickListener);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (onSavePhotoClickListener!=null)
                        onSavePhotoClickListener.onSaveClick(false);
                        try {
                            if (file.exists())
                            file.delete();
                        }catch (Exception e){

                        }
                    }
                });
    }



    private static void saveImageToGallery(Context context, Bitmap bmp,File file,OnSavePhotoClickListener onSavePhotoClickListener) {

        // Try-with-resources closes the stream even when compress or flush throws; 100 is the
        // highest JPEG quality setting.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            // A failed write returns before the scan broadcast, so a broken file is never
            // announced to the media scanner.
            if (onSavePhotoClickListener!=null)
            onSavePhotoClickListener.onSaveClick(false);
            return;
        }
        if (onSavePhotoClickListener!=null)
        onSavePhotoClickListener.onSaveClick(true);
        // Asks the media scanner to index the new file so it shows up in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    public interface OnSavePhotoClickListener {
        void onSaveClick(boolean isSuccess);
    }

}
