/*
 * Publishes forwards to the moments publish endpoint: submit for posts and shareTopic for topics.
 * Both stop if the user is not logged in, then post a form map with the token, the comment, an
 * empty image list and the target ids, and show a progress dialog. Success toasts, calls the
 * view's publish(true) and dismisses the dialog in onCompleted; an error toasts and dismisses the
 * dialog, leaving the screen open.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.Map;

import rx.Subscription;

public class ForwardingPresenter extends BasePresenterImpl<ForwardingContract.View>
        implements ForwardingContract.Presenter {
    @Override
    public void submit(String content, String shareDynId, String dynamicPath) {
        // When login returns false nothing is sent and no dialog appears.
        if (!UserInfoManager.getInstance().login(getView().getContext())) return;
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("content", content);
        // The image list is always the JSON empty array "[]", since forwards carry no images.
        params.put("imageList", "[]");
        params.put("shareDynId", shareDynId);
        // The path lists the post ids of the forward chain joined by commas, as in "a,b,c".
        params.put("dynamicPath", dynamicPath);

        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("https://api.example/api-moment/app-api/moments/publish", params, new BaseSubscriber<String>(getView().getContext()) {

                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // publish is not called on error, so the forwarding screen stays open for
                        // another try.
                        ToastUtils.showMessageShort(R.string.share_is_failed);
                        getView().disProgressDialog();
                    }

                    @Override
                    public void onNext(BaseResponse o) {
                        ToastUtils.showMessageShort(R.string.share_is_successful);
                        // publish(true) finishes the activity; the dialog is dismissed afterwards
                        // in onCompleted.
                        getView().publish(true);
                    }

                    @Override
                    public void onCompleted() {
                        getView().disProgressDialog();
                    }
                });

        // The subscription is stored under this presenter in RxApiManager.
        RxApiManager.get().add(this, subscription);
        // The dialog is shown only after the request has been started and registered.
        getView().showProgressDialog();
    }

    @Override
    public void shareTopic(String content, String topicId) {

        if (!UserInfoManager.getInstance().login(getView().getContext())) return;
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("content", content);
        params.put("imageList", "[]");
        // A topic share sends shareTopicId and has no shareDynId or dynamicPath.
        params.put("shareTopicId", topicId);
        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("https://api.example/api-moment/app-api/moments/publish", params, new BaseSubscriber<String>(getView().getContext()) {

                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        ToastUtils.showMessageShort(R.string.share_is_failed);
                        getView().disProgressDialog();
                    }

                    @Override
                    public void onNext(BaseResponse o) {
                        ToastUtils.showMessageShort(R.string.share_is_successful);
                        getView().publish(true);
                    }

                    @Override
                    public void onCompleted() {
                        getView().disProgressDialog();
                    }
                });

        RxApiManager.get().add(this, subscription);
        getView().showProgressDialog();
    }
}
