/*
 * Drives the dynamic-detail screen by posting form requests for one dynamic, its paged comments,
 * new comments, likes, follows, reports and deletion, then pushing each result into the attached
 * CircleDetailsContract.View. Every request builds a parameter map and adds the user's token when
 * present or after a login check. It posts the map through RetrofitClient with a BaseSubscriber
 * whose callbacks update the view, and registers the Subscription with RxApiManager under this
 * presenter. Paging state lives in mPageMemoHelper, which attachView creates, so attachView must
 * run before fetchComments.
 */
package com.fenlera.xiaolai.ui.circledetails;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class CircleDetailsPresenter extends BasePresenterImpl<CircleDetailsContract.View> implements CircleDetailsContract.Presenter {
    /**
     * Holds the comment page position; fetchComments updates it from the refresh flag, and it is
     * restored when a page comes back empty or the request fails.
     */
    private PageMemoHelper mPageMemoHelper;

    @Override
    public void attachView(CircleDetailsContract.View view) {
        super.attachView(view);

        // Created fresh on every attach, so paging starts over whenever a view is attached again.
        mPageMemoHelper = new PageMemoHelper();
    }

    @Override
    public void fetchDetails(String id) {
        Map<String, String> params = new ArrayMap<>();
        // The token is optional here; it is added only when non-empty, and the request is sent
        // either way.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
            params.put("token", UserInfoManager.getInstance().getToken());
        }
        params.put("dynId", id);

        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("http://api.example/api-moment/app-api/moments/getMomentsDetail", params,
                        new BaseSubscriber<String>(getView().getContext()) {

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // The response data is expected as a JSON string and is parsed
                                // into a DynamicBean before the view is updated and loading is
                                // marked complete.
                                String data = (String) baseResponse.getData();
                                DynamicBean circleData = JSONObject.parseObject(data, DynamicBean.class);
                                getView().updateDetailsView(circleData);
                                getView().completeLoading();
                            }

                            @Override
                            public void onReStart() {

                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                // 1002: no network connection
                                if (e.code == ExceptionHandle.NETWORK_ERROR) {
                                    getView().showNoNetWork();
                                } else {
                                    // Any other failure hides the loading view and the dynamic
                                    // content and shows the error message as a long toast.
                                    getView().hideContentLoadingView();
                                    getView().hideDynamicContentView();
                                    ToastUtils.showMessageLong(e.message);
                                }

                            }

                            @Override
                            public void onCompleted() {

                            }
                        });

        // The subscription is registered under this presenter as the key, like every other request
        // here.
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void fetchComments(String dynId, final boolean isPullDown) {
        // Must run before the position is read, since it uses isPullDown to set which page is
        // requested.
        mPageMemoHelper.updateRefreshStatus(isPullDown);
        String pageIndex = StringUtils.formatInt(mPageMemoHelper.getPosition());
        // Ten comments per page; the position from mPageMemoHelper is sent as a formatted string.
        String pageSize = "10";

        Map<String, String> params = new ArrayMap<>();
        // Unlike fetchDetails, the token is added based on isLogin rather than on a non-empty
        // token.
        if (UserInfoManager.getInstance().isLogin()) {
            params.put("token", UserInfoManager.getInstance().getToken());
        }
        params.put("dynId", dynId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post("http://api.example/api-moment/app-api/user/getComment",
                params,
                new BaseSubscriber<String>(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = (String) baseResponse.getData();
                        JSONObject json = JSON.parseObject(data);
                        // The data object carries the page in dataList and the overall comment
                        // count in total; the count is pushed to the view before the list.
                        List<DynamicComment> commentList = JSON.parseArray(json.getString("dataList"), DynamicComment.class);
                        {
                            int total = json.getInteger("total");
                            getView().updateCommentCount(total);
                        }
                        // An empty or missing page rolls the paging position back through restore,
                        // yet the view is still handed the empty result with the same isPullDown
                        // flag.
                        if (commentList == null || commentList.size() == 0) {
                            mPageMemoHelper.restore();
                            getView().updateCommentListView(commentList, isPullDown);
                        } else {
                            getView().updateCommentListView(commentList, isPullDown);
                        }
                    }

                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // On failure the pull indicator is stopped and the position is rolled
                        // back, matching the empty-page case.
                        getView().completePullRefresh();
                        mPageMemoHelper.restore();
                    }

                    @Override
                    public void onCompleted() {
                        // Successful completion also stops the pull indicator; onNext does not.
                        getView().completePullRefresh();
                    }
                });

        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void comment(String dynId, String dynUserId, String content, String commentId, String replyUserId) {
        // The request is built and sent only when login(context) returns true.
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> params = new ArrayMap<>();
            params.put("token", UserInfoManager.getInstance().getToken());
            params.put("dynId", dynId);
            params.put("content", content);
            params.put("userId", dynUserId);
            // Both reply fields must be non-empty for the comment to be sent as a reply; with
            // either one missing it is a top-level comment on the dynamic.
            if (!TextUtils.isEmpty(commentId) && !TextUtils.isEmpty(replyUserId)) {
                params.put("replyCommentId", commentId);
                params.put("replyUserId", replyUserId);
            }

            Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post("http://api.example/api-moment/app-api/user/comment",
                    params,
                    new BaseSubscriber<String>(getView().getContext()) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            String data = (String) baseResponse.getData();

                            // A success toast is shown first; the view is reset only if the data
                            // parses into a non-null DynamicComment.
                            ToastUtils.showMessageShort(R.string.comment_is_successful);
                            DynamicComment comment = JSON.parseObject(data, DynamicComment.class);
                            if (comment != null) {
                                getView().resetCommentViews(comment);
                            }
                        }

                        @Override
                        public void onReStart() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            ToastUtils.showErrorResponse(e);
                            getView().disProgressDialog();
                        }

                        @Override
                        public void onCompleted() {
                            getView().disProgressDialog();
                        }
                    });

            RxApiManager.get().add(this, subscription);
            // The progress dialog is shown right after subscribing and dismissed in either onError
            // or onCompleted.
            getView().showProgressDialog();
        }
    }

    @Override
    public void comment(String dynId, String dynUserId, String content) {
        // Passing nulls for both reply fields makes the check in the full overload fail, so a
        // top-level comment is posted.
        comment(dynId, dynUserId, content, null, null);
    }

    @Override
    public void likeDynamic(String dynId, String dynUserId, final boolean isPraise) {
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> params = new ArrayMap<>();
            params.put("token", UserInfoManager.getInstance().getToken());
            params.put("dynId", dynId);
            // isPraise true sends flag=1, false sends flag=2.
            params.put("flag", isPraise ? "1" : "2");
            params.put("dynUserId", dynUserId);
            Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post("http://api.example/api-moment/app-api/moments/setMomentsGood", params,
                    new BaseSubscriber<String>(getView().getContext()) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // The view receives the state that was requested, not a value read
                            // from the response.
                            getView().updateDynamicPraise(isPraise);
                        }

                        @Override
                        public void onReStart() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            // Failures only dismiss the dialog; the praise state shown in the view
                            // is left as it was.
                            getView().disProgressDialog();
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

    @Override
    public void likeDynamicComment(final String commentId, final boolean isPraise) {
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> params = new ArrayMap<>();
            params.put("token", UserInfoManager.getInstance().getToken());
            params.put("commentId", commentId);
            // Uses the same 1/2 flag mapping as likeDynamic, but without a progress dialog.
            params.put("flag", isPraise ? "1" : "2");

            Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post("http://api.example/api-moment/app-api/user/setCommentGood", params,
                    new BaseSubscriber<String>(getView().getContext()) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            getView().updateCommentItemViewById(commentId, isPraise);
                        }

                        @Override
                        public void onReStart() {

                        }

                        // Failures are ignored, so the comment item keeps its previous praise
                        // state.
                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });

            RxApiManager.get().add(this, subscription);
        }
    }

    @Override
    public void accuseUser(String userId) {
        Map<String, String> params = new ArrayMap<>();
        // The token is optional for a report; the user id names the user being reported.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
            params.put("token", UserInfoManager.getInstance().getToken());
        }
        params.put("userId", userId);

        Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post("http://api.example/api-moment/app-api/user/tipOffUser", params,
                new BaseSubscriber<String>(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The server's response message is shown as it is; errors produce no
                        // feedback.
                        ToastUtils.showResponseMessage(baseResponse);
                    }

                    @Override
                    public void onReStart() {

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
    public void deleteDynamic(String dynId) {
        Map<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
            params.put("token", UserInfoManager.getInstance().getToken());
        }
        params.put("dynId", dynId);

        Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post("http://api.example/api-moment/app-api/moments/deleteDynamic", params,
                new BaseSubscriber<String>(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // After a successful delete, the server's message is shown and the screen
                        // closes via navBack.
                        ToastUtils.showResponseMessage(baseResponse);
                        getView().navBack();
                    }

                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        ToastUtils.showErrorResponse(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void follow(String userId) {
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> params = new ArrayMap<>();
            params.put("token", UserInfoManager.getInstance().getToken());
            params.put("userId", userId);
            // Flag 1 is always sent, so this method only follows and never sends any other flag.
            params.put("flag", "1");

            Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post("http://api.example/api-moment/app-api/user/setAttentionUser", params,
                    new BaseSubscriber<String>(getView().getContext()) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // On success the follow controls are hidden rather than toggled.
                            getView().hideFollowViews();
                        }

                        @Override
                        public void onReStart() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            ToastUtils.showErrorResponse(e);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });

            RxApiManager.get().add(this, subscription);
        }
    }
}
