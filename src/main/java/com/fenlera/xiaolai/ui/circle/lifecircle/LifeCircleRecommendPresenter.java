/*
 * Drives the life-circle recommendation screen: it fetches the recommended dynamics feed and the
 * hot-topic list, and it sends follow, like and topic-follow requests, passing each parsed result
 * to the attached view. attachView builds the two models and the page-memo helper, so every fetch
 * depends on it having run first. Response payloads arrive as JSON strings and are parsed with
 * fastjson, with list endpoints reading a "dataList" array. While attached the presenter is
 * registered on the default EventBus: a PushEvent triggers an unread-count request, whose result
 * is re-posted as a sticky UnreadMessageEvent. detachView undoes the registration.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.HomeTopic;
import com.fenlera.xiaolai.bean.MsgCount;
import com.fenlera.xiaolai.bean.event.PushEvent;
import com.fenlera.xiaolai.bean.event.UnreadMessageEvent;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.LifeCricleRecommendModelImpl;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.SingleTopicModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

class LifeCircleRecommendPresenter extends
        BasePresenterImpl<LifeCircleRecommendContract.View> implements
        LifeCircleRecommendContract.Presenter {

    private LifeCricleRecommendModelImpl mLifeCricleModel;
    private PageMemoHelper mPageMemoHelper;
    private SingleTopicModelImpl singleTopicModel;

    /**
     * Reloads the screen from scratch: the hot topics plus the first feed page, fetched as a
     * pull-down with an empty firstId.
     */
    @Override
    public void clickBaseButton(View view) {
        fetchHomeHotTopics();
        fetchCircleData(true, "");
    }

    /**
     * The models and memo helper are created here, not in a constructor, so any fetch before
     * attachView finds null fields.
     */
    @Override
    public void attachView(LifeCircleRecommendContract.View view) {
        super.attachView(view);
        mPageMemoHelper = new PageMemoHelper();
        mLifeCricleModel = new LifeCricleRecommendModelImpl();
        singleTopicModel = new SingleTopicModelImpl();
        addModel(mLifeCricleModel, singleTopicModel);
        EventBus.getDefault().register(this);
    }

    /**
     * Runs only between attachView and detachView, while the presenter is registered on the bus.
     */
    @Subscribe
    public void onPushReceived(PushEvent event) {
        getUnreadMessageCount();
    }

    /**
     * The model gets the page memo helper along with firstId and the pull-down flag. When the
     * server returns a null or empty dataList, the helper is restored and the view still gets an
     * empty list with the response timestamp, so the refresh or load-more state always ends.
     */
    @Override
    public void fetchCircleData(boolean isPullDown, String firstId) {
        mLifeCricleModel.fetchCircleData(getView().getContext(), firstId, isPullDown,
                mPageMemoHelper, new SimpleSubscriber(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        JSONObject obj = JSON.parseObject(((String) response.getData()));
                        String createAt = response.getTimestamp();
                        List<DynamicBean> datas = JSON.parseArray(obj.getString("dataList"), DynamicBean.class);
                        if (datas == null || datas.size() == 0) {
                            mPageMemoHelper.restore();
                            getView().updateCircleListViews(new ArrayList<>(0), isPullDown, createAt);
                        } else {
                            getView().updateCircleListViews(datas, isPullDown, createAt);
                        }
                        // completeLoading runs in onNext and again in onCompleted, so the view may
                        // get it twice for one request.
                        getView().completeLoading();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        getView().completeRefresh();
                        getView().completeLoading();
                    }

                    @Override
                    public void onCompleted() {
                        getView().completeRefresh();
                        getView().completeLoading();
                    }
                });
    }

    @Override
    public void fetchHomeHotTopics() {
        // The topic list passes to the view unchecked, so a missing dataList reaches
        // updateHomeTopicsView as null.
        mLifeCricleModel.fetchHomeHotTopics(getView().getContext(), "1",
                new SimpleSubscriber(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        JSONObject obj = JSON.parseObject(((String) response.getData()));
                        List<HomeTopic> topics = JSON.parseArray(obj.getString("dataList"),
                                HomeTopic.class);
                        getView().updateHomeTopicsView(topics);
                        getView().completeLoading();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        getView().completeRefresh();
                        getView().completeLoading();
                    }

                    @Override
                    public void onCompleted() {
                        getView().completeRefresh();
                        getView().completeLoading();
                    }
                });
    }

    @Override
    public void follow(String userId, boolean state, int position) {
        // The view changes only on success, and it gets back the caller's own arguments rather
        // than data from the response.
        mLifeCricleModel.follow(getView().getContext(), userId, state,
                new SimpleSubscriber(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        getView().updateFollowedUserView(userId, state, position);
                    }
                });
    }

    @Override
    public void likeDynamic(String dynId, String userId, boolean needLike) {
        mLifeCricleModel.likeDynamic(getView().getContext(), dynId, userId, needLike,
                new SimpleSubscriber(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        getView().updateLikedDynamicView(dynId, needLike);
                    }
                });
    }

    @Override
    public void removeRecommend(String dynId) {
    }

    @Override
    public void getUnreadMessageCount() {
        mLifeCricleModel.getUnreadMessageCount(getView().getContext(),
                new SimpleSubscriber(getView(), false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        MsgCount msgCount = JSON.parseObject(((String) response.getData()), MsgCount.class);
                        EventBus.getDefault().postSticky(new UnreadMessageEvent(msgCount));
                    }
                });
    }

    @Override
    public void fetchFollowTopic(String topicId, boolean needFollow, int position) {
        // needFollow true sends 1 and false sends 2. The view then shows the server's isAttention
        // value, not the requested state.
        singleTopicModel.setAttentionNetword(getView().getContext(), topicId, needFollow ? 1 : 2,
                new SimpleSubscriber(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        int isAttention = JSON.parseObject((String) response.getData()).getIntValue("isAttention");
                        getView().showFollowTopic(topicId, isAttention, position);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // A 400 response shows its server message as a centered toast, and other
                        // codes fall back to the default error handling.
                        if (responseThrowable.code == 400) {
                            ToastUtils.showCenterMessageShort(responseThrowable.message);
                        } else {
                            super.onError(responseThrowable);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // completeLoading runs before super.detachView, while getView still returns the view.
        EventBus.getDefault().unregister(this);
        getView().completeLoading();
        super.detachView();
    }
}
