/*
 * Decodes each image Uri into a downscaled, orientation-corrected Bitmap and uploads them all
 * together in one multipart form request, exposed as an Observable<String> whose items and errors
 * come from the RetrofitClient request. call runs doSample for each Uri. doSample reads the bounds
 * first, picks a power-of-two sample size through getSampleSize and a Matrix scale that fits
 * maxWidth and maxHeight, then adds the EXIF rotation or flip. Any null result ends the stream
 * with an error before anything is sent. uploadBitmapList then builds the headers and parts and
 * hands the subscriber to RetrofitClient, and the two run overloads subscribe through scheduler
 * and turn the reply into a FileResult list for an OnUploadListener.
 */
package com.fenlera.xiaolai.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.support.media.ExifInterface;
import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.BaseResponse2;
import com.fenlera.xiaolai.bean.FileResult;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.okhttp.BitmapRequestBody;
import com.fenlera.xiaolai.mvp.BaseView;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseView3;
import com.fenlera.xiaolai.util.AndroidUriUtils;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.VersonUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.internal.Util;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 压缩
 * 生成基本参数的map
 */
public class UploadImageTask implements Observable.OnSubscribe<String> {

    /**
     * Passed to doSample and uploadBitmapList for content-resolver access, file names and the
     * version header.
     */
    private Context context;
    /**
     * Images to upload, in order; call replaces a null or empty list with a fresh empty one.
     */
    private List<Uri> imageUriList;


    /**
     * Bounds for the decoded output: the longer side of each image is clamped to maxWidth when the
     * image is wider than tall, otherwise to maxHeight, and the other side follows the aspect
     * ratio.
     */
    private final int maxWidth;
    private final int maxHeight;

    /**
     * Callback for the run overloads; onError defaults to a short toast of the message, so callers
     * need only implement onSuccess.
     */
    public interface OnUploadListener {
        void onSuccess(List<FileResult> list);

        default void onError(String value) {
            ToastUtils.showMessageShort(value);
        }
    }

    /**
     * Uses a 1080 by 1920 bound.
     */
    public UploadImageTask(Context context, List<Uri> imageUriList) {
        this(context, imageUriList, 1080, 1920);
    }

    public UploadImageTask(Context context, List<Uri> imageUriList, int maxWidth, int maxHeight) {
        this.context = context;
        this.imageUriList = imageUriList;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Decoding in doSample and the upload setup run on the io scheduler, while items and errors
     * are observed on the Android main thread; each subscribe runs call again.
     */
    public Observable<String> scheduler() {
        return Observable.create(this)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        // Swapping null or empty for an empty list lets the loop run without a null check.
        if (imageUriList == null || imageUriList.size() == 0) {
            imageUriList = new ArrayList<>();
        }
        List<BitmapInfo> list = new ArrayList<>();
        for (Uri uri : imageUriList) {
            // Images are decoded one at a time, and all of them stay in memory until the single
            // upload request is built.
            BitmapInfo info = doSample(context, uri);
            // The first Uri that cannot be opened or decoded ends the stream with an error, so no
            // partial upload is sent.
            if (info == null) {
                subscriber.onError(new Exception("压缩失败"));
                return;
            }
            list.add(info);
        }
        uploadBitmapList(context, list, subscriber);
    }

    /**
     * For the BaseView stack: the response data is parsed with fastjson as a JSON array string of
     * FileResult, the progress dialog is shown on restart and hidden on response, and errors pass
     * their message to the listener.
     */
    public void run(BaseView baseView, OnUploadListener listener) {
        scheduler().subscribe(new SimpleSubscriber<BaseResponse>(baseView, false) {

            @Override
            public void onNext(BaseResponse response) {
                List<FileResult> list = JSON.parseArray((String) response.getData(), FileResult.class);
                listener.onSuccess(list);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                listener.onError(responseThrowable.message);
            }

            @Override
            public void onReStart() {
                baseView.showProgressDialog();
            }

            @Override
            public void onResponse() {
                baseView.disProgressDialog();
            }
        });
    }

    /**
     * For the BaseView3 stack: each emitted String is parsed with Gson into a BaseResponse2 of a
     * FileResult list, the anonymous TypeToken keeps the generic type, and ProgressSubscriber
     * delivers the list to onSuccess.
     */
    public void run(BaseView3 baseView, OnUploadListener listener) {
        scheduler().map(o -> (BaseResponse2<List<FileResult>>) new Gson()
                .fromJson(o, new TypeToken<BaseResponse2<List<FileResult>>>() {
                }.getType()))
                .subscribe(new ProgressSubscriber<List<FileResult>>(baseView) {
                    @Override
                    public void onSuccess(List<FileResult> list) {
                        listener.onSuccess(list);
                    }

                    @Override
                    protected void onFailed(ExceptionHandle.ResponseThrowable e) {
                        // The base failure handling runs before the listener sees the message.
                        super.onFailed(e);
                        listener.onError(e.message);
                    }
                });
    }

    /**
     * 上传
     *
     * @param context
     * @param list
     * @param subscriber
     */
    private void uploadBitmapList(Context context, List<BitmapInfo> list, Subscriber<? super String> subscriber) {
        // Headers sent with the request: the user's token, the app version code, the device type
        // and an app id.
        Map<String, String> httpHeaders = new ArrayMap<>();
        httpHeaders.put("token", UserInfoManager.getInstance().getToken());
        httpHeaders.put("versionId", String.valueOf(VersonUtils.getVersionCode(context)));
        httpHeaders.put("deviceType", "ANDROID");

        // Passed to the request as its extra parameter map and left empty.
        Map<String, String> map = new ArrayMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        httpHeaders.put("appId", "1000");
        // Every image becomes a form part named file, carrying its original file name and the mime
        // type from the bounds pass.
        for (BitmapInfo info : list) {
            BitmapRequestBody body = new BitmapRequestBody(info.getBitmap(), info.getMimeType());
            builder.addFormDataPart("file", info.getFileName(), body);
        }

        // The subscriber from call is handed to the request, so its result or error reaches
        // whoever subscribed to scheduler.
        Subscription subscription = RetrofitClient.getInstance(context).requestBody("https://api-prod.example/api-file/app-api/app/upload", httpHeaders, map, builder.build(), subscriber);
        // The subscription is registered with RxApiManager, with this task as the key.
        RxApiManager.get().add(this, subscription);
    }

    /**
     * 计算压缩比例
     *
     * @param origWidth
     * @param origHeight
     * @return
     */
    private int getSampleSize(int origWidth, int origHeight, int resultWidth, int resultHeight) {

        // Worked example for a 4000x3000 input with the default bounds: the target is 1080x810 and
        // the halves are 2000 and 1500. At 1 both halves exceed the target, so it doubles to 2;
        // then 1500/2=750 is not above 810, so 2 is returned. An 800x600 input fails the size
        // check and keeps 1.
        int compression = 1;
        int width = resultWidth, height = resultHeight;
        if (origHeight > maxWidth || origWidth > maxHeight) {
            final int heightRatio = origHeight / 2;
            final int widthRatio = origWidth / 2;
            // Calculate the largest compressonRatio value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((heightRatio / compression) > height && (widthRatio / compression) > width) {
                compression *= 2;
            }
        }
        return compression;
    }

    private BitmapInfo doSample(Context context, Uri uri) {
        String filePath = null;
        long size;
        // Used as the multipart file name.
        String fileName = AndroidUriUtils.getNameFromUri(context, uri);

        FileDescriptor fileDescriptor = null;
        Bitmap bitmap = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        // From Android N on, the image is read through a file descriptor from the content
        // resolver; earlier versions resolve the Uri to a file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                if (parcelFileDescriptor == null) {
                    return null;
                }
                fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                // The size is used only for the log line below.
                size = AndroidUriUtils.getRealSizeFromUri(context, uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            filePath = AndroidUriUtils.getRealFilePathFromUri(context, uri);
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            size = file.length();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth, outHeight and outMimeType and allocates no pixels.
        options.inJustDecodeBounds = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //提取文件描述符的bitmap范围
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, new Rect(), options);
        } else {
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }

        String mimeType = options.outMimeType;
        // A zero size together with a zero width means nothing decodable was found, so the
        // descriptor is closed and the null return makes call fail.
        if (size == 0 && options.outWidth == 0) {
            Util.closeQuietly(parcelFileDescriptor);
            return null;
        } else if (size == 0) {
            // A size estimate from the pixel count, used only for logging.
            size = (options.outWidth * options.outHeight) / 3;
        }
        int cropWidth;
        int cropHeight;
        // Only the longer side is clamped, so 4000x3000 gives 1080x810 and 3000x4000 gives
        // 1440x1920; a square image takes the else branch and is bounded by maxHeight.
        if (options.outWidth > options.outHeight) {
            cropWidth = Math.min(options.outWidth, maxWidth);
            cropHeight = (cropWidth * options.outHeight) / options.outWidth;
        } else {
            cropHeight = Math.min(options.outHeight, maxHeight);
            cropWidth = (cropHeight * options.outWidth) / options.outHeight;
        }
        //计算缩放比例
        int compressionRatio = getSampleSize(options.outWidth, options.outHeight, cropWidth, cropHeight);
        LogUtils.d("Test", "原文件大小：" + getFileSize(size));
        try {
            //设置采样率
            options.inSampleSize = compressionRatio;
            options.inJustDecodeBounds = false;
            //由于之前设置了采样率  bitmap并不是原图片   而是经过缩放的图片  所以此处宽高为bitmap的宽高
            //得到压缩倍数
            float scaleWidth = (float) cropWidth / (options.outWidth / compressionRatio);
            float scaleHeight = (float) cropHeight / (options.outHeight / compressionRatio);
            // Sampling is reset as well, so an image already inside the bounds is decoded at full
            // size and not upscaled.
            if (scaleWidth >= 1 && scaleHeight >= 1) {//如果压缩倍数大于等于1  则不压缩
                scaleWidth = scaleHeight = 1;
                options.inSampleSize = 1;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            ExifInterface exifInterface;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The second pass decodes pixels at the chosen inSampleSize; EXIF is read from the
                // same descriptor on N and later, and from the path before that.
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, new Rect(), options);
                FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
                exifInterface = new ExifInterface(fileInputStream);
            } else {
                bitmap = BitmapFactory.decodeFile(filePath, options);
                exifInterface = new ExifInterface(filePath);
            }
            // A missing orientation tag counts as normal, so no rotation or flip is added.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // 90, 180 and 270 add a rotation and the mirrored values a flip (after a rotation for
            // transpose and transverse); normal or unknown values leave the pixels as decoded.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.postScale(1, -1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.postRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.postRotate(270);
                    matrix.postScale(-1, 1);
                    break;
            }
            // Scaling is applied first and rotation or flip second, so the crop size refers to the
            // unrotated image. Filtering smooths the downscale.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            BitmapInfo info = new BitmapInfo();
            info.setBitmap(bitmap);
            info.setFileName(fileName);
            info.setMimeType(mimeType);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success and failure paths; the descriptor is null below Android N.
            Util.closeQuietly(parcelFileDescriptor);
        }
        return null;
    }

    /**
     * Uses truncating integer division, so 1536 gives 1K and 5000000 gives 4M.
     */
    private String getFileSize(long size) {
        StringBuilder builder = new StringBuilder();
        if (size < 1024) {
            builder.append(size);
            builder.append("B");
        } else if (size < 1024 * 1024) {
            builder.append(size / 1024);
            builder.append("K");
        } else {
            builder.append(size / 1024 / 1024);
            builder.append("M");
        }
        return builder.toString();
    }


    /**
     * Carries each decoded bitmap with its file name and mime type from doSample to the multipart
     * parts.
     */
    private static class BitmapInfo {
        private String fileName;
        private String mimeType;
        private Bitmap bitmap;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
