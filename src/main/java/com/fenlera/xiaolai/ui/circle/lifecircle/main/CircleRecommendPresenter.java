/*
 * Loads the recommended feed and hot topics for the recommend page, and sends follow and like
 * actions to the API store, reporting each success back to the view. Feed paging keeps two values
 * across calls: the next page number and the timestamp returned by the last successful page, which
 * is sent with the next request. start() resets the page to 1 and loads both the feed and the
 * topics.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.main;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.HomeTopic;
import com.fenlera.xiaolai.bean.TopicAttentionBean;
import com.fenlera.xiaolai.bean.UserAttentionBean;
import com.fenlera.xiaolai.http.newHttp.BaseSubscriber2;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

class CircleRecommendPresenter extends BaseStatePresenterImpl<CircleRecommendContract.IView> implements CircleRecommendContract.IPresenter {

    /**
     * Null until the first successful page. isLoadEnd resets only the page index, so a refresh
     * still sends the timestamp from the previous load.
     */
    private String mTimestamp = null;
    private int mPageIndex = 1;

    @Override
    public void getRecommendDynamic(boolean isLoadEnd) {
        if (isLoadEnd) {
            mPageIndex = 1;
        }
        // Pages hold 10 items. For example, start() requests page 1; on success the view receives
        // page 1 and the index becomes 2, so the next load-more requests page 2.
        getApiStore().getRecommendDynamic(mPageIndex, 10, mTimestamp,
                new StateSubscriber<BasePageBean<DynamicBean>>(getView()) {
                    @Override
                    protected void onSuccess(BasePageBean<DynamicBean> data) {
                        // mPageIndex is passed before it is incremented, so the view receives the
                        // number of the page it is showing.
                        getView().showRecommendDynamic(data.getDataList(), mPageIndex, data.getPageCount());
                        mTimestamp = getResponseTimestamp();
                        mPageIndex++;
                    }

                    @Override
                    protected void onResponse() {
                        super.onResponse();
                        getView().completeRefresh();
                    }
                });
    }

    @Override
    public void getHotTopic() {
        getApiStore().getHotTopic(1, new BaseSubscriber2<BasePageBean<HomeTopic>>() {
            @Override
            protected void onSuccess(BasePageBean<HomeTopic> data) {
                getView().showTopic(data.getDataList());
            }

            @Override
            protected void onResponse() {
                super.onResponse();
                getView().completeRefresh();
            }
        });
    }

    @Override
    public void followUser(final String userId, final boolean isFollow, final int position) {
        getApiStore().userFollow(userId, isFollow, new BaseSubscriber2<UserAttentionBean>() {
            @Override
            protected void onSuccess(UserAttentionBean data) {
                getView().updateFollowedUser(userId, isFollow, position);
            }
        });
    }

    @Override
    public void likeDynamic(final String dynId, final String userId, final boolean isLike) {
        getApiStore().dyLike(dynId, userId, isLike, new BaseSubscriber2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                getView().updateLikedDynamic(dynId, isLike);
            }
        });
    }

    @Override
    public void followTopic(final String topicId, final boolean isFollow, final int position) {
        getApiStore().topicFollow(topicId, isFollow, new BaseSubscriber2<TopicAttentionBean>() {
            @Override
            protected void onSuccess(TopicAttentionBean data) {
                // The view gets the attention state from the server response, not the requested
                // isFollow.
                getView().updateFollowedTopic(topicId, data.getIsAttention(), position);
            }
        });
    }

    @Override
    public void start() {
        getRecommendDynamic(true);
        getHotTopic();
    }
}
