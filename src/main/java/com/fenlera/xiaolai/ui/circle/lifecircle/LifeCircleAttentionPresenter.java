/*
 * Carries out the attention feed's presenter by calling two models with SimpleSubscriber
 * callbacks. It parses each response's data string with fastjson and pushes the results to the
 * view. Feed and recommendation results are gathered in a static list shared by every instance. A
 * PageMemoHelper is handed to the paging calls, and its restore() is called when a page yields no
 * items. attachView must run before any fetch, because it creates the models and the helper;
 * detachView empties the list and cancels both models.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.RecommendItem;
import com.fenlera.xiaolai.bean.TopicItem;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.LifeCricleAttentionModelImpl;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.SingleTopicModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class LifeCircleAttentionPresenter extends
        BasePresenterImpl<LifeCircleAttentionContract.View> implements
        LifeCircleAttentionContract.Presenter {

    private LifeCricleAttentionModelImpl lifeCricleAttentionModel;
    private SingleTopicModelImpl singleTopicModel;
    private PageMemoHelper mPageMemoHelper;
    /**
     * Static, so all instances share one list. Each successful load clears it and refills it
     * before handing it to the view.
     */
    private static List<MultiItemEntity> entities = new ArrayList<>();

    @Override public void attachView(LifeCircleAttentionContract.View view) {
        super.attachView(view);
        // Recreates the shared list if it is missing
        if (entities == null) {
            entities = new ArrayList<>();
        }
        // A new helper for every attach, so paging state does not carry over between views.
        mPageMemoHelper = new PageMemoHelper();
        singleTopicModel = new SingleTopicModelImpl();
        lifeCricleAttentionModel = new LifeCricleAttentionModelImpl();
        addModel(singleTopicModel,lifeCricleAttentionModel);
    }

    /**
     * Reloads as a pull down with an empty timestamp instead of the stored one.
     */
    @Override public void clickBaseButton(View view) {
        fetchAttentionData(true, "");
    }

    @Override public void getMoreRecommendUser(boolean isPullDown,String timestamp) {
        // Reads the context from the attached view, so calling this after detachView is not
        // supported.
        lifeCricleAttentionModel.getMoreRecommendUser(getView().getContext(), timestamp, isPullDown, mPageMemoHelper,
                new SimpleSubscriber(getView().getContext()) {
                    @Override public void onNext(BaseResponse baseResponse) {
                        JSONObject object =
                                JSON.parseObject((String) baseResponse.getData());
                        String timestamp = baseResponse.getTimestamp();
                        // An empty or missing dataList still reaches the view as an empty list
                        // with hasDynamic 0, so the stored timestamp and mode are updated anyway.
                        entities.clear();
                        List<RecommendItem> recommendUsers = JSON.parseArray(object.getString("dataList"),
                                RecommendItem.class);
                        if(recommendUsers!=null&&recommendUsers.size()!=0){
                            entities.addAll(recommendUsers);
                        }else{
                            mPageMemoHelper.restore();
                        }
                        getView().updateListData(0,entities, false, timestamp);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // Errors and normal completion both end the pull-to-refresh animation.
                        getView().completeRefresh();
                    }

                    @Override public void onCompleted() {
                        getView().completeRefresh();
                    }
                });
    }


    @Override public void fetchAttentionData(boolean isPullDown, String timestamp) {
        lifeCricleAttentionModel.fetchAttentionData(getView().getContext(), timestamp, isPullDown, mPageMemoHelper,
                new SimpleSubscriber(getView().getContext()) {
                    @Override public void onNext(BaseResponse baseResponse) {
                        JSONObject object =
                                JSON.parseObject((String) baseResponse.getData());
                        String timestamp = baseResponse.getTimestamp();
                        // 0 means recommendations are shown and 1 means followed dynamics. Any
                        // other value updates no rows and only ends the loading state below.
                        int hasDyna = object.getIntValue("hasDynamic");
                        switch (hasDyna) {
                            case 0:
                                List<RecommendItem> recommendUsers =
                                        JSON.parseArray(
                                                object.getJSONObject("recommendUser")
                                                        .getString("dataList"),
                                                RecommendItem.class
                                        );
                                List<TopicItem> recommendTopics = JSON.parseArray(
                                        object.getString("recommendTopic"),
                                        TopicItem.class
                                );
                                // Topics are added before users. The first item of each group gets
                                // its title flag, so each group starts with a flagged item.
                                entities.clear();
                                if(recommendTopics!=null&&recommendTopics.size()!=0){
                                    recommendTopics.get(0).setTOPIC_TITLE(true);
                                    entities.addAll(recommendTopics);
                                }else{
                                    // restore() is called once for each empty group, so a response
                                    // with no topics and no users calls it twice.
                                    mPageMemoHelper.restore();
                                }
                                if(recommendUsers!=null&&recommendUsers.size()!=0){
                                    recommendUsers.get(0).setRECOMMEND_TITLE(true);
                                    entities.addAll(recommendUsers);
                                }else{
                                    mPageMemoHelper.restore();
                                }
                                // isPullDown is passed as isRefresh: a pull down replaces the
                                // rows, while paging appends them.
                                getView().updateListData(hasDyna,entities,isPullDown,timestamp);
                                break;
                            case 1:
                                List<DynamicBean> dynamicBeans =
                                        JSON.parseArray(object.getJSONObject("myAttention")
                                                .getString("dataList"), DynamicBean.class);
                                // Dynamics go to the view directly rather than through the shared
                                // list. An empty page skips updateListData, so the view keeps its
                                // previous timestamp and mode.
                                if (dynamicBeans!=null&&dynamicBeans.size()!=0)
                                    getView().updateListData(hasDyna,dynamicBeans,isPullDown,timestamp);
                                else
                                    mPageMemoHelper.restore();
                                break;
                            default:
                                break;
                        }
                        // Reached after every hasDynamic value, so the loading view ends even when
                        // no rows changed.
                        getView().completeLoading();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        getView().completeRefresh();
                        getView().completeLoading();
                    }

                    @Override public void onCompleted() {
                        getView().completeRefresh();
                        getView().completeLoading();
                    }
                });
    }

    @Override public void fetchFollowUser(String userId, boolean isFollow, int position) {
        lifeCricleAttentionModel.fetchFollowUser(getView().getContext(), userId, isFollow,
                new SimpleSubscriber(getView().getContext()) {
                    @Override public void onNext(BaseResponse baseResponse) {
                        // Shows the server message, then passes the returned attentionStatus on as
                        // the row's new status.
                        ToastUtils.showCenterMessageShort(baseResponse.getMessage());
                        JSONObject object = JSON.parseObject((String) baseResponse.getData());
                        int statu = object.getIntValue("attentionStatus");
                        getView().updateFollowedUserView(userId, isFollow, position,statu);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // On failure the view still gets an update, with the fixed status 1 in
                        // place of a server value.
                        getView().updateFollowedUserView(userId, isFollow, position,1);
                    }
                });
    }

    @Override public void likeDynamic(String dynId, String userId, boolean like) {
        lifeCricleAttentionModel.likeDynamic(getView().getContext(),dynId,userId,like,new SimpleSubscriber(getView().getContext()) {
            @Override public void onNext(BaseResponse baseResponse) {
                // The view changes only after a success. Failures fall to SimpleSubscriber's
                // default handling and leave the row as it was.
                getView().updateLikedDynamicView(dynId,like);
            }
        });
    }


    @Override public void fetchFollowTopic(final String topicId, boolean isFollow, int position) {
        singleTopicModel.setAttentionNetword(getView().getContext(), topicId,
                isFollow ? 1 : 2,
                new SimpleSubscriber(getView().getContext()) {

                    @Override public void onNext(BaseResponse baseResponse) {
                        JSONObject object =
                                JSON.parseObject((String) baseResponse.getData());
                        // Uses the server's isAttention value, which shadows the requested flag,
                        // so the view reflects the confirmed state.
                        int isFollow = object.getIntValue("isAttention");
                        getView().showFollowTopic(topicId, isFollow, position);
                    }

                    @Override public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // A 400 response shows the server's message as a toast; every other code
                        // gets the default error handling.
                        if (throwable.code == 400) {
                            ToastUtils.showCenterMessageShort(throwable.message);
                        } else {
                            super.onError(throwable);
                        }
                    }
                });
    }

    @Override public void detachView() {
        // Cleared and replaced with an empty list so the static list holds no items after detach
        // and other attached presenters can keep using it.
        if(entities!=null) {
            entities.clear();
            entities = new ArrayList<>();
        }
        // Called while the view is still attached, because super.detachView comes next.
        getView().completeLoading();
        super.detachView();
        // Both models are cancelled after detaching.
        singleTopicModel.cancel();
        lifeCricleAttentionModel.cancel();
    }
}
