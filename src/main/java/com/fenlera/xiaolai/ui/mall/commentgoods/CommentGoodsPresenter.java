/*
 * Submits an order's goods comments, uploading any attached images first. submitImageAndComments
 * gathers every item's image URIs in item order. If there are any, it uploads them off the main
 * thread, hands the returned files back to their items in that same order, and then calls
 * submitGoodsComments. submitGoodsComments fills blank comment text from each comment's tag and
 * posts the list as JSON with the user token. A progress dialog covers each network step, and only
 * a post that completes without error navigates the view back.
 */
package com.fenlera.xiaolai.ui.mall.commentgoods;

import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.FileResult;
import com.fenlera.xiaolai.bean.UploadImage;
import com.fenlera.xiaolai.bean.mall.SubmitComment;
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

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class CommentGoodsPresenter extends BasePresenterImpl<CommentGoodsContract.View> implements CommentGoodsContract.Presenter {

    @SuppressWarnings("unchecked")
    @Override
    public void submitGoodsComments(final String orderId, List<SubmitComment> submitComments) {
        // If the login check returns false, the method returns before any dialog or request.
        if (!UserInfoManager.getInstance().login(getView().getContext()))
            return;
        Map<String, String> params = new ArrayMap<>();
        // Only blank contents are filled, so text the user typed is kept. Tags 2 and 3 get their
        // own fixed text, and every other tag gets the default text.
        for (SubmitComment comment : submitComments) {
            if (!TextUtils.isEmpty(comment.getContent()))
                continue;
            switch (comment.getCommentTag()) {
                case 2:
                    comment.setContent("中评");
                    break;
                case 3:
                    comment.setContent("差评");
                    break;
                default:
                    comment.setContent("好评");
            }
        }
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("orderId", orderId);
        // Serialized after the loop, so the filled-in texts are part of the posted JSON.
        params.put("comments", JSON.toJSONString(submitComments));
        getView().showProgressDialog();
        Subscription subscribe = RetrofitClient.getInstance(getView().getContext()).post(
                "https://api.shop.example/api-mall/app-api/order/rateOrder",
                params,
                new BaseSubscriber<String>(getView().getContext()) {
                    @Override
                    public void onReStart() {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String success = (String) baseResponse.getData();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        ToastUtils.showErrorResponse(e);
                        getView().disProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                        getView().disProgressDialog();
                        getView().navBack();
                    }
                }
        );
        RxApiManager.get().add(this, subscribe);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void submitImageAndComments(final String orderId, final List<CommentGoodsActivity.CommentItem> commentItemList) {
        // Flattened in item order; onNext below splits the upload results using this same order.
        List<Uri> needUploadUris = new ArrayList<>();
        for (CommentGoodsActivity.CommentItem item : commentItemList) {
            needUploadUris.addAll(item.getImagePathList());
        }
        if (needUploadUris.size() > 0) {
            getView().showProgressDialog();
            // The upload runs on Schedulers.io and delivers on the main thread, so the view calls
            // in the callbacks run on the UI thread.
            Subscription uploadSubscription = Observable.create(new UploadImageTask(getView().getContext(), needUploadUris))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<String>(getView().getContext()) {
                        @Override
                        public void onReStart() {

                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // The response data is read as a JSON array of FileResult, one element
                            // per uploaded image, in the order sent.
                            List<FileResult> results = JSON.parseArray((String) baseResponse.getData(), FileResult.class);
                            final List<UploadImage> uploadImages = new ArrayList<>();
                            for (FileResult result : results) {
                                uploadImages.add(UploadImage.convertFileResult(result));
                            }
                            // Example: items with 2, 0 and 3 images, giving 5 uploads. The first
                            // item gets indices 0 and 1, the second gets none, and the third gets
                            // 2 through 4, with startIndex moving 0, 2, 2, 5.
                            int startIndex = 0;
                            List<SubmitComment> submitComments = new ArrayList<>();
                            for (CommentGoodsActivity.CommentItem item : commentItemList) {
                                if (item.getImagePathList() != null && item.getImagePathList().size() > 0) {
                                    int endIndex = startIndex + item.getImagePathList().size();
                                    SubmitComment comment = item.getComment();
                                    // subList returns a view backed by uploadImages, not a
                                    // separate list.
                                    comment.setCommentImageList(uploadImages.subList(startIndex, endIndex));
                                    startIndex = endIndex;
                                    submitComments.add(item.getComment());
                                } else {
                                    submitComments.add(item.getComment());
                                }
                            }
                            // The upload dialog is closed here because submitGoodsComments opens
                            // its own dialog for the post.
                            getView().disProgressDialog();
                            submitGoodsComments(orderId, submitComments);

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            // A failed upload ends the flow; no comments are posted.
                            getView().disProgressDialog();
                            ToastUtils.showErrorResponse(e);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
            RxApiManager.get().add(this, uploadSubscription);
        } else { // 没有图片的情况下，提交评价信息
            List<SubmitComment> submitComments = new ArrayList<>();
            for (CommentGoodsActivity.CommentItem item : commentItemList) {
                // Each comment is passed unchanged, in list order, with no image list set here.
                submitComments.add(item.getComment());
            }
            submitGoodsComments(orderId, submitComments);
        }
    }
}
