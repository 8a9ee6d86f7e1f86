/*
 * Sends user feedback, uploading attached images first when there are any. upDataFile is the entry
 * point: with a non-empty image list it runs UploadImageTask on an IO thread, copies the first
 * returned file's URL and id into the bean, then calls fetchFeedBack; with no images it calls
 * fetchFeedBack directly. fetchFeedBack posts the bean through the model, shows the server message
 * and hides the progress dialog when the request ends. attachView creates the model, so it must
 * run before either request; detachView cancels the model request and the upload.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.FeedBackBean;
import com.fenlera.xiaolai.bean.FileResult;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.task.UploadImageTask;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.FeedBackModel;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.FeedBackModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackPresenter extends BasePresenterImpl<FeedBackContract.View> implements FeedBackContract.Presenter {
    /**
     * Null until attachView runs, and cancelled in detachView.
     */
    FeedBackModel feedBackModel;
    /**
     * Set only when an upload starts, which is why detachView checks it for null.
     */
    private Subscription uploadSubscription;

    @Override
    public void attachView(FeedBackContract.View view) {
        super.attachView(view);
        feedBackModel = new FeedBackModelImpl();
    }

    @Override
    public void fetchFeedBack(FeedBackBean feedBackBean) {
        // The context comes from getView(), so the view must still be attached when the request
        // starts and when its callbacks fire.
        feedBackModel.getFeedBackNetword(getView().getContext(), feedBackBean, new BaseSubscriber<String>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The server message is shown before the view is told of success; hiding the
                // dialog is left to onCompleted.
                ToastUtils.showMessageLong(baseResponse.getMessage());
                getView().showFeedBack();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // In RxJava a stream ends with either onError or onCompleted, so the dialog has to
                // be hidden on both paths.
                getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }

            @Override
            public void onReStart() {
            }
        });

    }

    @Override
    public void upDataFile(FeedBackBean feedBackBean) {
        // A null or empty list skips the upload and sends the feedback straight away.
        if (feedBackBean.getImageUriList() != null && feedBackBean.getImageUriList().size() != 0) {
            UploadImageTask task = new UploadImageTask(getView().getContext(), feedBackBean.getImageUriList());
            // The work runs on an IO thread and results arrive on the main thread, where the view
            // and toasts may be touched; the kept subscription lets detachView stop it.
            uploadSubscription = Observable.create(task).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<String>(getView().getContext()) {
                @Override
                public void onNext(BaseResponse data) {
                    // The response data is a JSON array string of FileResult, and only its first
                    // entry is copied into the bean.
                    List<FileResult> fileResults = JSON.parseArray((String) data.getData(), FileResult.class);
                    feedBackBean.setImgUrl(fileResults.get(0).getUrl());
                    feedBackBean.setImgId(fileResults.get(0).getFileId());
                    // Feedback is sent only after a successful upload; an upload error ends in
                    // onError without sending it.
                    fetchFeedBack(feedBackBean);
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                    getView().disProgressDialog();
                    ToastUtils.showMessageLong(e.message);
                }

                // The dialog stays up here because the chained fetchFeedBack hides it when its own
                // request ends.
                @Override
                public void onCompleted() {
                }

                @Override
                public void onReStart() {
                }
            });
        } else {
            fetchFeedBack(feedBackBean);
        }
        // The upload path delivers through the main-thread scheduler, so its callbacks run only
        // after this call has shown the dialog.
        getView().showProgressDialog();
    }

    @Override
    public void detachView() {
        super.detachView();
        feedBackModel.cancel();
        // The upload subscription exists only if images were sent; unsubscribing stops any pending
        // callback from touching the detached view.
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
    }
}
