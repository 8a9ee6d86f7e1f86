/*
 * Lets a user publish a moment with text, optional images, a topic and a location, and loads a
 * list of hot topics. Images are read from their Uris on an IO thread by UploadFileTask. Each one
 * is downsampled, scaled and turned upright from its EXIF tag, then all of them are sent in one
 * multipart upload. The file results that come back are re-serialized as an image-list JSON
 * string, and the string overload of commitDynamic posts it with the other fields. Every request
 * subscription is registered with RxApiManager, and the view's progress dialog is shown and
 * dismissed around each request.
 */
package com.fenlera.xiaolai.ui.publishcircle;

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
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.FileResult;
import com.fenlera.xiaolai.bean.HotTopic;
import com.fenlera.xiaolai.bean.UploadImage;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.okhttp.BitmapRequestBody;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.AndroidUriUtils;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishCirclePresenter extends BasePresenterImpl<PublishCircleContract.View>
    implements PublishCircleContract.Presenter {

  @Override
  public void commitDynamic(String content, String images, String topicId, String lat, String lng,
      String location, String address) {
    // Nothing is sent unless UserInfoManager's login check returns true for the view's context.
    if (UserInfoManager.getInstance().login(getView().getContext())) {
      Map<String, String> map = new ArrayMap<>();
      map.put("token", UserInfoManager.getInstance().getToken());
      map.put("content", content);
      map.put("imageList", images);
      map.put("topicId", topicId);
      map.put("latitude", lat);
      map.put("longitude", lng);
      map.put("location", location);
      map.put("address", address);
      // The two share ids are fixed to "0" on every publish sent from here.
      map.put("shareTopicId", "0");
      map.put("shareDynId", "0");
      Subscription subscription = RetrofitClient.getInstance(getView().getContext())
          .post("https://api.example/api-moment/app-api/moments/publish", map,
              new BaseSubscriber<String>(getView().getContext()) {
                @Override
                public void onReStart() {

                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                  ToastUtils.showMessageShort(R.string.publish_is_successful);
                  getView().navBack();
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                  ToastUtils.showMessageShort(R.string.publish_is_failed);
                  getView().disProgressDialog();
                }

                @Override
                public void onCompleted() {
                  getView().disProgressDialog();
                }
              });
      // The subscription is registered under this presenter as its key. The dialog is shown after
      // the request starts and is dismissed in onError or onCompleted.
      RxApiManager.get().add(this, subscription);
      getView().showProgressDialog();
    }
  }

  @Override
  public void commitDynamic(String content, List<Uri> imageUriList, String topicId, String lat,
      String lng, String location, String address) {
    // A null or empty list skips the upload entirely and publishes with an empty JSON array as
    // imageList.
    if (imageUriList == null || imageUriList.size() == 0) {
      String images = "[]";
      commitDynamic(content, images, topicId, lat, lng, location, address);
    } else {
      getView().showProgressDialog();
      UploadFileTask task = new UploadFileTask(getView().getContext(), imageUriList);
      // Decoding and the upload call run on an IO thread, and results are delivered on the main
      // thread so the view can be touched.
      Observable.create(task)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseSubscriber<String>(getView().getContext()) {
            @Override
            public void onReStart() {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
              // The data is a JSON array of FileResult. Each entry is mapped to an UploadImage and
              // the list is serialized back into the imageList string for the publish request.
              String data = (String) baseResponse.getData();
              List<FileResult> fileList = JSON.parseArray(data, FileResult.class);
              List<UploadImage> imageList = new ArrayList<>();
              for (FileResult result : fileList) {
                imageList.add(UploadImage.convertFileResult(result));
              }
              String images = JSON.toJSONString(imageList);
              // The dialog is dismissed here because the string overload shows it again for the
              // publish request.
              getView().disProgressDialog();
              commitDynamic(content, images, topicId, lat, lng, location, address);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
              // If an upload fails, only the dialog is dismissed, and the moment is not published.
              getView().disProgressDialog();
            }

            @Override
            public void onCompleted() {

            }
          });
    }
  }

  @Override
  public void fetchHotTopics() {
    // Asks for the first page of 10 topics with flag "2". The response data is a JSON object whose
    // dataList field holds the HotTopic array passed to the view.
    Map<String, String> map = new ArrayMap<>();
    map.put("flag", "2");
    map.put("token", UserInfoManager.getInstance().getToken());
    map.put("pageIndex", "1");
    map.put("pageSize", "10");
    Subscription subscription = RetrofitClient.getInstance(getView().getContext())
        .post("https://api.example/api-moment/app-api/moments/hotTopic", map,
            new BaseSubscriber<String>(getView().getContext()) {
              @Override
              public void onReStart() {

              }

              @Override
              public void onNext(BaseResponse baseResponse) {
                String data = (String) baseResponse.getData();
                List<HotTopic> list = JSON.parseArray(
                    JSON.parseObject(data).getString("dataList"),
                    HotTopic.class);
                getView().refreshHotTopicsView(list);
              }

              @Override
              public void onError(ExceptionHandle.ResponseThrowable e) {

              }

              @Override
              public void onCompleted() {

              }
            });
    RxApiManager.get().add(this, subscription);
  }

  @Override
  public void uploadImages(List<Uri> imageUriList) {
    // Runs the same decode-and-upload pipeline as the image branch of commitDynamic, but it shows
    // no progress dialog and publishes nothing.
    UploadFileTask task = new UploadFileTask(getView().getContext(), imageUriList);
    Observable.create(task)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<String>(getView().getContext()) {
          @Override
          public void onReStart() {

          }

          @Override
          public void onNext(BaseResponse baseResponse) {
            String data = (String) baseResponse.getData();
            List<FileResult> fileList = JSON.parseArray(data, FileResult.class);
            List<UploadImage> imageList = new ArrayList<>();
            for (FileResult result : fileList) {
              imageList.add(UploadImage.convertFileResult(result));
            }
            String images = JSON.toJSONString(imageList);
          }

          @Override
          public void onError(ExceptionHandle.ResponseThrowable e) {

          }

          @Override
          public void onCompleted() {

          }
        });
  }

  /**
   * Applies the same IO/main-thread scheduling that the upload chains above write inline.
   */
  private Observable.Transformer<String, String> schedulersTransformer() {
    return observable -> observable.subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Carries one decoded image to the multipart builder, together with the name and MIME type used
   * for its form part.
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

  /**
   * Runs its whole decode-and-upload job each time the Observable is subscribed. The limits
   * default to 1080 wide by 1920 high.
   */
  public static class UploadFileTask implements Observable.OnSubscribe<String> {

    private Context context;
    private List<Uri> imageUriList;

    private final int maxWidth;
    private final int maxHeight;

    public UploadFileTask(Context context, List<Uri> imageUriList) {
      this(context, imageUriList, 1080, 1920);
    }

    public UploadFileTask(Context context, List<Uri> imageUriList, int maxWidth, int maxHeight) {
      this.context = context;
      this.imageUriList = imageUriList;
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
    }

    /**
     * Every Uri is decoded before anything is sent. A single failure aborts the whole batch with
     * onError, so partial uploads never happen.
     */
    @Override
    public void call(Subscriber<? super String> subscriber) {
      List<BitmapInfo> bitmapInfoList = new ArrayList<>();
      for (Uri imageUri : imageUriList) {
        BitmapInfo bitmapInfo = doSample(context, imageUri);
        if (bitmapInfo == null) {
          subscriber.onError(new Exception("压缩失败"));
          return;
        }
        bitmapInfoList.add(bitmapInfo);
      }
      uploadBitmapList(context, bitmapInfoList, subscriber);
    }

    /**
     * The token is sent both as a header and as a form field, and the query map stays empty. Each
     * bitmap becomes a "file" part. The caller's subscriber is passed straight to the request, so
     * it receives the server response, and the subscription is keyed by this task.
     */
    private void uploadBitmapList(final Context context, List<BitmapInfo> bitmapInfoList,
        final Subscriber<? super String> subscriber) {

      Map<String, String> headers = new ArrayMap<>();
      headers.put("token", UserInfoManager.getInstance().getToken());
      Map<String, String> queryMap = new ArrayMap<>();

      MultipartBody.Builder builder = new MultipartBody.Builder();
      builder.setType(MultipartBody.FORM);
      builder.addFormDataPart("token", UserInfoManager.getInstance().getToken());
      builder.addFormDataPart("appId", "YOUR_APP_ID");
      for (BitmapInfo bitmapInfo : bitmapInfoList) {
        RequestBody bitmapBody = new BitmapRequestBody(bitmapInfo.getBitmap(),
            bitmapInfo.getMimeType());
        builder.addFormDataPart("file", bitmapInfo.getFileName(), bitmapBody);
      }
      Subscription subscription = RetrofitClient.getInstance(context)
          .requestBody("https://api.example/api-file/app-api/app/upload", headers, queryMap,
              builder.build(), subscriber);
      RxApiManager.get().add(this, subscription);
    }

    /**
     * Doubles the sample size until the half-dimensions divided by it no longer both exceed the
     * target. For example, with 4000x3000 and a target of 1080x810, 1500>810 and 2000>1080 give 2,
     * then 750>810 fails, so the result is 2. Sampling only happens when srcHeight exceeds
     * maxWidth or srcWidth exceeds maxHeight.
     */
    private int getSampleSize(int srcWidth, int srcHeight, int destWidth, int destHeight) {
      int inSampleSize = 1;
      if (srcHeight > maxWidth || srcWidth > maxHeight) {
        final int halfHeight = srcHeight / 2;
        final int halfWidth = srcWidth / 2;
        while ((halfHeight / inSampleSize) > destHeight
            && (halfWidth / inSampleSize) > destWidth) {
          inSampleSize *= 2;
        }
      }
      return inSampleSize;
    }

    /**
     * Returns null when the source cannot be opened or is not an image. On N and above it reads
     * through a content-resolver file descriptor; below N it uses the resolved file path.
     */
    private BitmapInfo doSample(Context context, Uri uri) {
      BitmapInfo bitmapInfo;
      String fileName = AndroidUriUtils.getNameFromUri(context, uri);
      long fileSize;
      FileDescriptor fd = null;
      ParcelFileDescriptor pfd = null;
      String filePath = null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        try {
          pfd = context.getContentResolver().openFileDescriptor(uri, "r");
          if (pfd == null) {
            return null;
          }
          fd = pfd.getFileDescriptor();
          fileSize = AndroidUriUtils.getRealSizeFromUri(context, uri);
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
        fileSize = file.length();
      }

      BitmapFactory.Options opts = new BitmapFactory.Options();
      // This decode fills only outWidth, outHeight and outMimeType and allocates no pixels.
      opts.inJustDecodeBounds = true;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        BitmapFactory.decodeFileDescriptor(fd, new Rect(), opts);
      } else {
        BitmapFactory.decodeFile(filePath, opts);
      }
      final String mimeType = opts.outMimeType; // 图片的类型

      // A zero size combined with zero width means the bounds decode found no image. The
      // descriptor is closed before returning null.
      if (fileSize == 0 && opts.outWidth == 0) {
        closeQuietly(pfd);
        return null;
      }
      // The estimate only feeds the log line below. For a 1080x1920 image it gives 691200.
      if (fileSize == 0) {
        // rough estimate when the real size is unknown
        fileSize = opts.outWidth * opts.outHeight / 3;
      }

      int srcWidth = opts.outWidth, srcHeight = opts.outHeight;
      int destWidth, destHeight;
      // The aspect ratio is kept by capping one side. A landscape image caps its width at
      // maxWidth, while a portrait or square image caps its height: 3000x4000 becomes 1440x1920.
      if (srcWidth > srcHeight) {
        destWidth = Math.min(srcWidth, maxWidth);
        destHeight = destWidth * srcHeight / srcWidth;
      } else {
        destHeight = Math.min(srcHeight, maxHeight);
        destWidth = srcWidth * destHeight / srcHeight;
      }

      int sampleSize = getSampleSize(srcWidth, srcHeight, destWidth, destHeight);
      LogUtils.d("Test", "原文件大小：" + getFileSize(fileSize));

      try {
        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;

        // These ratios scale the sampled bitmap down to the target. With 4000x3000 sampled by 2 to
        // 2000x1500, both come to 0.54.
        float rateX = (float) destWidth / (srcWidth / sampleSize);
        float rateY = (float) destHeight / (srcHeight / sampleSize);

        // If the target is no smaller than the sampled size, the image is decoded at full size and
        // left unscaled. An 800x600 image stays 800x600.
        if (rateX >= 1 && rateY >= 1) {
          opts.inSampleSize = 1;
          rateX = 1;
          rateY = 1;
        }

        Bitmap bitmap;
        ExifInterface ei;
        // The scale goes into the matrix first, so the EXIF rotation or mirroring below is applied
        // after the scale.
        Matrix mat = new Matrix();
        mat.postScale(rateX, rateY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          bitmap = BitmapFactory.decodeFileDescriptor(fd, new Rect(), opts);
          InputStream input = new FileInputStream(fd);
          ei = new ExifInterface(input);
        } else {
          bitmap = BitmapFactory.decodeFile(filePath, opts);
          ei = new ExifInterface(filePath);
        }
        // A missing orientation tag counts as normal. Transpose and transverse are a 90 or 270
        // degree rotation followed by a horizontal mirror.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
          case ExifInterface.ORIENTATION_ROTATE_180:
            mat.postRotate(180);
            break;
          case ExifInterface.ORIENTATION_ROTATE_90:
            mat.postRotate(90);
            break;
          case ExifInterface.ORIENTATION_ROTATE_270:
            mat.postRotate(270);
            break;
          case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            mat.postScale(-1, 1);
            break;
          case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            mat.postScale(1, -1);
            break;
          case ExifInterface.ORIENTATION_TRANSPOSE:
            mat.postRotate(90);
            mat.postScale(-1, 1);
            break;
          case ExifInterface.ORIENTATION_TRANSVERSE:
            mat.postRotate(270);
            mat.postScale(-1, 1);
            break;
          default:
            break;
        }
        bitmapInfo = new BitmapInfo();
        // Scale and orientation are applied in one filtered pass. A 90 or 270 rotation swaps the
        // output's width and height.
        Bitmap destBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
            bitmap.getHeight(), mat, true);
        bitmapInfo.setBitmap(destBitmap);
        bitmapInfo.setFileName(fileName);
        bitmapInfo.setMimeType(mimeType);
      } catch (Exception e) {
        e.printStackTrace();
        bitmapInfo = null;
      }
      // The descriptor is closed on both the success path and the exception path. Below N it is
      // null, so this does nothing.
      closeQuietly(pfd);
      return bitmapInfo;
    }

    /**
     * Close errors are only logged, so cleanup never throws to the caller.
     */
    private static void closeQuietly(ParcelFileDescriptor pfd) {
      if (pfd == null) {
        return;
      }
      try {
        pfd.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    /**
     * Integer division truncates each unit. For example, 1536 gives "1K" and 5000000 gives "4M".
     */
    private String getFileSize(long size) {
      // 单位：B
      StringBuilder strSize = new StringBuilder();
      if (size < 1024) {
        // 1kb~1b，1b
        strSize.append(size).append("B");
      } else if (size < 1024 * 1024) {
        // 1MB~1kb，1kb
        strSize.append(size / 1024).append("K");
      } else {
        // 1MB 以上，1MB
        strSize.append(size / 1024 / 1024).append("M");
      }
      return strSize.toString();
    }

  }

}
