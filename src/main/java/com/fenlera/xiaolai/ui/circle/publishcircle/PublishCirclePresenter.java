/*
 * Submits posts and loads hot topics for the publish screen over HTTP. Posting with images takes
 * two steps. First, the list overload uploads the images in the background and turns the upload
 * result into a JSON array string. Then it calls the string overload, which sends the post itself.
 * Each request made by the string overload and fetchHotTopics is registered with RxApiManager
 * under this presenter, and a successful post shows a toast, posts a create event on the EventBus
 * and tells the view to close.
 */
package com.fenlera.xiaolai.ui.circle.publishcircle;

import android.net.Uri;
import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.FileResult;
import com.fenlera.xiaolai.bean.HotTopic;
import com.fenlera.xiaolai.bean.UploadImage;
import com.fenlera.xiaolai.bean.event.DynamicEvent;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.task.UploadImageTask;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishCirclePresenter extends BasePresenterImpl<PublishCircleContract.View>
    implements PublishCircleContract.Presenter {

  public void commitDynamic(String content, String imgJson, String tid, String latStr,
      String lotStr, String addressTitle, String addressTxt) {
    // Nothing is sent unless the user manager's login check passes with the view's context.
    if (UserInfoManager.getInstance().login(getView().getContext())) {
      Map<String, String> params = new ArrayMap<>();
      params.put("token", UserInfoManager.getInstance().getToken());
      params.put("content", content);
      params.put("imageList", imgJson);
      params.put("topicId", tid);
      params.put("latitude", latStr);
      params.put("longitude", lotStr);
      params.put("location", addressTitle);
      params.put("address", addressTxt);
      // The sharing fields are sent with fixed values: "0" for both ids and an empty path.
      params.put("shareTopicId", "0");
      params.put("shareDynId", "0");
      params.put("dynamicPath", "");
      Subscription subscription = RetrofitClient.getInstance(getView().getContext())
          .post("https://api.example/api-moment/app-api/moments/publish", params, new BaseSubscriber<String>(getView().getContext()) {

            public void onNext(BaseResponse response) {
              ToastUtils.showMessageShort(R.string.publish_is_successful);
              EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.CREATE));
              getView().navBack();
            }

            // A failed post shows the failure toast and hides the progress dialog, leaving the
            // screen open so the user can try again.
            public void onError(ExceptionHandle.ResponseThrowable e) {
              ToastUtils.showMessageShort(R.string.publish_is_failed);
              getView().disProgressDialog();
            }

            public void onCompleted() {
              getView().disProgressDialog();
            }

            public void onReStart() {
            }
          });
      RxApiManager.get().add(this, subscription);
      // The dialog is shown after the request has been started; onError and onCompleted both close
      // it.
      getView().showProgressDialog();
    }
  }

  public void commitDynamic(String content, List<Uri> dataSet, String tid, String latStr,
      String lotStr, String addressTitle, String addressTxt) {
    // With no images the upload is skipped and an empty JSON array is posted.
    if (dataSet == null || dataSet.size() == 0) {
      commitDynamic(content, "[]", tid, latStr, lotStr, addressTitle, addressTxt);
    } else {
      getView().showProgressDialog();
      // Uploads run on the io scheduler and results are delivered on the main thread, so the
      // callbacks can touch the view.
      Observable.create(new UploadImageTask(getView().getContext(), dataSet))
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseSubscriber<String>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {
              // The response data is a JSON array of file results; each is converted to an
              // UploadImage, and the list is serialized back to JSON for the imageList parameter.
              List<FileResult> fileResultList = JSON.parseArray((String) response.getData(), FileResult.class);
              List<UploadImage> uploadImageList = new ArrayList<>();
              for (FileResult fileResult : fileResultList) {
                UploadImage uploadImage = UploadImage.convertFileResult(fileResult);
                uploadImageList.add(uploadImage);
              }
              String imgJson = JSON.toJSONString(uploadImageList);
              // The upload dialog is closed before the string overload shows its own dialog for
              // the publish request.
              getView().disProgressDialog();
              commitDynamic(content, imgJson, tid, latStr, lotStr, addressTitle, addressTxt);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
              // An upload failure only hides the dialog; the post is not sent and no toast is
              // shown.
              getView().disProgressDialog();
            }

            @Override
            public void onReStart() {

            }


          });
    }
  }

  @Override
  public void fetchHotTopics() {
    Map<String, String> params = new ArrayMap<>();
    params.put("flag", "2");
    params.put("token", UserInfoManager.getInstance().getToken());
    params.put("pageIndex", "1");
    // Requests the first page of ten topics.
    params.put("pageSize", "10");
    Subscription subscription = RetrofitClient.getInstance(getView().getContext())
        .post("https://api.example/api-moment/app-api/moments/hotTopic", params, new BaseSubscriber<String>(getView().getContext()) {

          public void onNext(BaseResponse response) {
            // The data field holds a JSON object whose dataList string is parsed into topics; on
            // error the shown list stays as it is.
            JSONObject object = JSON.parseObject((String) response.getData());
            List<HotTopic> items = JSON.parseArray(object.getString("dataList"), HotTopic.class);
            getView().refreshHotTopicsView(items);
          }

          public void onCompleted() {
          }

          public void onError(ExceptionHandle.ResponseThrowable e) {
          }

          public void onReStart() {
          }
        });
    RxApiManager.get().add(this, subscription);
  }
}
