/*
 * Presenter behind the content search results. fetchContentResult sends the query and offset
 * through the content model, parses the response data into a MineTopicBean and hands it to the
 * view; on failure it ends loading and shows the failed state. The other methods follow a topic
 * through the single-topic model, or post like and follow-user requests, and report each success
 * back through the view. attachView must run before any request because it creates both models,
 * and detachView cancels the content model.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.ContentResultModel;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.ContentResultModelImpl;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.SingleTopicModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.Map;

import rx.Subscription;

public class ContentResultPresenter extends BasePresenterImpl<ContentResultContract.View> implements ContentResultContract.Presenter {

    /**
     * Starts as an empty bean in attachView and is replaced by each successful search response.
     */
    MineTopicBean mineTopicBean;
    private ContentResultModel contentResultModel;
    private SingleTopicModelImpl singleTopicModel;

    @Override
    public void attachView(ContentResultContract.View view) {
        super.attachView(view);
        mineTopicBean = new MineTopicBean();
        contentResultModel = new ContentResultModelImpl();
        singleTopicModel = new SingleTopicModelImpl();
        addModel(contentResultModel, singleTopicModel);
    }

    @Override
    public void fetchFollowTopic(final String topicId, boolean isAttention, final int position) {
        // A true isAttention is sent as 1 and false as 2.
        singleTopicModel.setAttentionNetword(getView().getContext(), topicId, isAttention ? 1 : 2, new SimpleSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse o) {
                // The data is cast to String and parsed as JSON; the view gets the isAttention
                // value the server returned, not the requested one, and fastjson's getIntValue
                // yields 0 when the key is absent.
                JSONObject jsonObject = JSON.parseObject((String) o.getData());
                int attentionStatus = jsonObject.getIntValue("isAttention");
                getView().showFollowTopic(topicId, attentionStatus, position);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // A 400 shows the server's own message centered; every other code falls back to
                // the subscriber's default error handling.
                if (e.code == 400) {
                    ToastUtils.showCenterMessageShort(e.message);
                } else {
                    super.onError(e);
                }

            }
        });
    }

    @Override
    public void fetchContentResult(String content, int offset) {

        // The statistic event is recorded on every call, paging calls included.
        StatisticManager.onStatisticEvent("Search_Search_Post");

        contentResultModel.getContentResultNetword(getView().getContext(), content, offset, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // Ends the loading state and the pull on failure; the success path only hands the
                // bean to the view.
                getView().completeLoading();
                // Any earlier results the view holds are left to showContentResultFailed to
                // handle.
                getView().showContentResultFailed();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onNext(BaseResponse o) {
                String value = (String) o.getData();
                // The data string is parsed straight into MineTopicBean; its fields must match the
                // response JSON's keys.
                mineTopicBean = JSONObject.parseObject(value, MineTopicBean.class);
                getView().showContentResult(mineTopicBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void likeDynamic(final String dynId, final String dynUserId, final boolean isLike) {
        // When login returns false the call ends before any parameters are built or any request is
        // sent.
        if (!UserInfoManager.getInstance().login(getView().getContext())) return;
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("dynId", dynId);
        // "1" marks a like and "2" removes it, the same encoding follow uses for its flag.
        params.put("flag", isLike ? "1" : "2");
        params.put("dynUserId", dynUserId);//动态所属人的id
        Subscription sbs = RetrofitClient.getInstance(getView().getContext())
                .post("https://api.example/api-moment/app-api/moments/setMomentsGood", params, new BaseSubscriber<String>(getView().getContext()) {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                    }

                    @Override
                    public void onNext(BaseResponse o) {
                        // The view is updated with the requested isLike only after the server
                        // accepts it; errors are ignored, so the view keeps its old state.
                        getView().updateLikedDynamicView(dynId, isLike);
                    }
                });

        // The subscription is stored under this presenter in RxApiManager.
        RxApiManager.get().add(this, sbs);
    }

    @Override
    public void follow(final String userId, final boolean isFollow) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("userId", userId);
        // "1" follows the user and "2" unfollows.
        params.put("flag", isFollow ? "1" : "2");
        Subscription s = RetrofitClient.getInstance(getView().getContext())
                .post("https://api.example/api-moment/app-api/user/setAttentionUser", params, new BaseSubscriber<String>(getView().getContext()) {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                    }

                    @Override
                    public void onNext(BaseResponse o) {
                        // 面板更新
                        getView().updateFollowedUserView(userId, isFollow);
                    }
                });

        RxApiManager.get().add(this, s);

    }

    @Override
    public void detachView() {
        super.detachView();
        // The content model is cancelled after the base detach.
        contentResultModel.cancel();
    }
}
