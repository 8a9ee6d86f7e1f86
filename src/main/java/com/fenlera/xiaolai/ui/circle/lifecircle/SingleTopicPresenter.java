/*
 * Serves the single-topic screen. It holds the topic id given at construction, issues the detail,
 * post-list, follow, like and topic-attention requests, and passes each result to the matching
 * View callback. start puts the view into its waiting state and then fires the detail request and
 * the first-page request. Paging state sits in a PageMemoHelper created on every attachView;
 * fetchSingleTopic updates it before reading the page position, and calls restore when a page
 * comes back empty or a load-more fails.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.TopicAttentionBean;
import com.fenlera.xiaolai.bean.UserAttentionBean;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.bean.memo.TopicDetailsBean;
import com.fenlera.xiaolai.http.newHttp.BaseRefreshSubscriber;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

public class SingleTopicPresenter extends BaseStatePresenterImpl<SingleTopicContract.View> implements SingleTopicContract.Presenter {

    /**
     * The id of the page's own topic, used by the detail, list and topic-attention requests;
     * fetchFollowTopic works on the item's topic id instead.
     */
    private String topicId;
    private PageMemoHelper mPageMemoHelper;


    public SingleTopicPresenter(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public void attachView(SingleTopicContract.View view) {
        super.attachView(view);
        // A new helper on each attach means paging state does not carry over from an earlier
        // attachment.
        mPageMemoHelper = new PageMemoHelper();
    }

    @Override
    public void start() {
        // The waiting state is set before both requests are issued; the two responses may arrive
        // in either order.
        getView().toWaiting();
        fetchTopicDetail();
        fetchSingleTopic(true);
    }

    /**
     * 话题是否被关注
     */
    @Override
    public void fetchFollowTopic(String itemTopicId, boolean isFollow, int position) {
        // The boolean becomes 1 (follow) or 2 (unfollow). On success the view receives the
        // attention value the server returned; on failure the view is left unchanged.
        getApiStore().topicFollow(itemTopicId, isFollow ? 1 : 2, new BaseRefreshSubscriber<TopicAttentionBean>(getView()) {
            @Override
            protected void onSuccess(TopicAttentionBean response) {
                SingleTopicPresenter.this.getView().showFollowTopic(itemTopicId, response.getIsAttention());
            }

            @Override
            protected void onFail() {

            }
        });


    }

    @Override
    public void fetchSingleTopic(boolean isRefresh) {
        // The refresh flag goes to the helper before getPosition is read, so the requested
        // position depends on whether this is a refresh or a next page. The page size is fixed at
        // 10.
        mPageMemoHelper.updateRefreshStatus(isRefresh);
        getApiStore().getTopicDyList(topicId, String.valueOf(mPageMemoHelper.getPosition()), "10",
                new BaseRefreshSubscriber<MineTopicBean>(getView()) {
                    @Override
                    protected void onSuccess(MineTopicBean resp) {
                        SingleTopicPresenter.this.getView().showSingleTopic(resp, isRefresh);

                        // The view is updated first; an empty or missing list then restores the
                        // helper, the same step taken when a load-more fails.
                        if(resp.getDataList() == null || resp.getDataList().size() == 0) {
                            mPageMemoHelper.restore();
                        }
                    }

                    @Override
                    protected void onFail() {
                        // A failed refresh is shown as a refresh with no data, which brings up the
                        // empty view; a failed load-more restores the helper.
                        if (isRefresh) {
                            SingleTopicPresenter.this.getView().showSingleTopic(null, true);
                        } else {
                            mPageMemoHelper.restore();
                            SingleTopicPresenter.this.getView().showSingleTopic(null, false);
                        }
                    }
                });
    }

    @Override
    public void fetchTopicSetWhetherAttention(int state) {  //1关注2取消关注

        getApiStore().topicFollow(topicId, state, new BaseRefreshSubscriber<TopicAttentionBean>(getView()) {
            @Override
            protected void onSuccess(TopicAttentionBean resp) {
                // On success the server's attention value is passed with true. After the base
                // error handling, an error reports false with 0, which the activity ignores.
                SingleTopicPresenter.this.getView().showTopicAttentionSuccess(true, resp.getIsAttention());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SingleTopicPresenter.this.getView().showTopicAttentionSuccess(false, 0);
            }

            @Override
            protected void onFail() {

            }
        });
    }

    @Override
    public void fetchTopicDetail() {
        getApiStore().getTopicDetail(topicId, new StateSubscriber<TopicDetailsBean>(getView()) {
            @Override
            protected void onSuccess(TopicDetailsBean topicDetailsBean) {
                // The details go straight to the view, which keeps them for its join and share
                // actions.
                SingleTopicPresenter.this.getView().showTopicDetail(topicDetailsBean);
            }
        });
    }

    /**
     * 动态点赞
     */
    @Override
    public void likeDynamic(String dynId, String userId, boolean isChecked) {
        getApiStore().dyLike(dynId, userId, isChecked, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object resultBean) {
                // The view receives the requested like state, not a value read from the response.
                SingleTopicPresenter.this.getView().updateLikedDynamicView(dynId, isChecked);
            }
        });
    }

    /**
     * 关注
     */
    @Override
    public void follow(String userId, boolean isFollow) {
        getApiStore().userFollow(userId, isFollow, new BaseRefreshSubscriber<UserAttentionBean>(getView()) {
            @Override
            protected void onSuccess(UserAttentionBean resp) {
                // The view receives the requested follow flag. A failure leaves the view
                // unchanged.
                SingleTopicPresenter.this.getView().updateFollowedUserView(userId, isFollow);
            }

            @Override
            protected void onFail() {

            }
        });
    }

}
