/*
 * Submits feedback in two stages. When the bean carries image URIs, the images are first uploaded
 * on the io scheduler, the first returned file's URL and id are written into the bean, and
 * fetchFeedBack is then called; without images fetchFeedBack runs directly. fetchFeedBack posts
 * the bean through the model, toasts the server message and tells the view to close. The model is
 * created in attachView, so attachView must run before either submit method, and detachView
 * cancels the model request and any upload subscription.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.FeedBackBean;
import com.fenlera.xiaolai.bean.FileResult;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.FeedBackModel;
import com.fenlera.xiaolai.ui.personalcenter.model.FeedBackModelImpl;
import com.fenlera.xiaolai.ui.publishcircle.PublishCirclePresenter;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 问题反馈
 */

public class FeedBackPresenter extends BasePresenterImpl<FeedBackContract.View> implements FeedBackContract.Presenter {
    /**
     * Null until attachView runs.
     */
    FeedBackModel feedBackModel;
    /**
     * Kept so detachView can unsubscribe an upload that is still running.
     */
    private Subscription uploadSubscription;

    @Override
    public void attachView(FeedBackContract.View view) {
        super.attachView(view);
        feedBackModel = new FeedBackModelImpl();
    }


    @Override
    public void fetchFeedBack(FeedBackBean feedBackBean) {
        feedBackModel.getFeedBackNetword(getView().getContext(), feedBackBean, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The toast shows the server's message text before the view closes.
                ToastUtils.showMessageLong(baseResponse.getMessage());
                getView().showFeedBack();
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }
        });
    }

    @Override
    public void upDataFile(final FeedBackBean feedBackBean) {
        // A null list and an empty list both skip the upload.
        if(feedBackBean.getImageUriList() != null && feedBackBean.getImageUriList().size()!= 0){
            PublishCirclePresenter.UploadFileTask uploadFileTask = new PublishCirclePresenter.UploadFileTask(getView().getContext(), feedBackBean.getImageUriList());
            Observable<String> observable = Observable.create(uploadFileTask);
            // The upload and its unsubscription run on io, while callbacks arrive on the main
            // thread so they can touch the view.
            uploadSubscription = observable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<String>(getView().getContext()) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // The data is a JSON array string parsed into FileResult items; only
                            // element 0 is used, matching the single picked image.
                            String data = (String) baseResponse.getData();
                            List<FileResult> fileList = JSON.parseArray(data, FileResult.class);
                            feedBackBean.setImgUrl(fileList.get(0).getUrl());
                            feedBackBean.setImgId(fileList.get(0).getFileId());
                            // The progress dialog stays up through this chained request until its
                            // onCompleted or onError hides it.
                            fetchFeedBack(feedBackBean);
                        }

                        @Override
                        public void onReStart() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            getView().disProgressDialog();
                            ToastUtils.showMessageLong(e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });

        }else{
            fetchFeedBack(feedBackBean);
        }
        // The dialog is shown after either branch has started its request; it is hidden by an
        // upload error or by fetchFeedBack's error or completion.
        getView().showProgressDialog();
    }



    @Override
    public void detachView() {
        super.detachView();
        // Relies on attachView having created the model.
        feedBackModel.cancel();
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
    }
}
