/*
 * Sends a repost of either a dynamic or a topic to the publish endpoint once the user is logged
 * in. Both methods build the same form with the token, the text and an empty image list, and
 * differ only in the id key. Each registers its subscription with RxApiManager under this
 * presenter and shows a progress dialog while the request runs. Success shows a toast and calls
 * navBack(true). Failure shows a toast and only hides the dialog, so the screen stays open.
 */
package com.fenlera.xiaolai.ui.lifecircle;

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
    public void submit(String content, String shareDynId) {
        // When login returns false, the method returns without sending anything or showing a
        // dialog.
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> map = new ArrayMap<>();
            map.put("token", UserInfoManager.getInstance().getToken());
            map.put("content", content);
            // The repost carries no images, so the list is sent as an empty JSON array.
            map.put("imageList", "[]");
            // This key tells the server which dynamic is reposted; shareTopic sends shareTopicId
            // instead.
            map.put("shareDynId", shareDynId);
            Subscription subscription = RetrofitClient
                    .getInstance(getView().getContext())
                    .post("https://api.example/api-moment/app-api/moments/publish",
                            map,
                            new BaseSubscriber<String>(getView().getContext()) {

                                @Override
                                public void onCompleted() {
                                    // The dialog is hidden in both onCompleted and onError,
                                    // because a request ends through one or the other.
                                    getView().disProgressDialog();
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                    ToastUtils.showMessageShort(R.string.share_is_failed);
                                    getView().disProgressDialog();
                                }

                                @Override
                                public void onReStart() {

                                }

                                @Override
                                public void onNext(BaseResponse baseResponse) {
                                    ToastUtils.showMessageShort(R.string.share_is_successful);
                                    // Only this success path closes the screen; the view is never
                                    // called with false here.
                                    getView().navBack(true);
                                }
                            }
                    );
            // The subscription is handed to RxApiManager with this presenter as its key.
            RxApiManager.get().add(this, subscription);
            getView().showProgressDialog();
        }
    }

    @Override
    public void shareTopic(String content, String shareTopicId) {
        // Same flow as submit, but the topic id is sent under shareTopicId.
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> map = new ArrayMap<>();
            map.put("token", UserInfoManager.getInstance().getToken());
            map.put("content", content);
            map.put("imageList", "[]");
            map.put("shareTopicId", shareTopicId);
            Subscription subscription = RetrofitClient
                    .getInstance(getView().getContext())
                    .post("https://api.example/api-moment/app-api/moments/publish",
                            map,
                            new BaseSubscriber<String>(getView().getContext()) {

                                @Override
                                public void onCompleted() {
                                    getView().disProgressDialog();
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                    ToastUtils.showMessageShort(R.string.share_is_failed);
                                    getView().disProgressDialog();
                                }

                                @Override
                                public void onReStart() {

                                }

                                @Override
                                public void onNext(BaseResponse baseResponse) {
                                    ToastUtils.showMessageShort(R.string.share_is_successful);
                                    getView().navBack(true);
                                }
                            }
                    );
            RxApiManager.get().add(this, subscription);
            getView().showProgressDialog();
        }
    }
}
