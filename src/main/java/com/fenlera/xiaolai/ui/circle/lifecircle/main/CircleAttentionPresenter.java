/*
 * Loads attention data page by page and sends follow and like requests, reporting each result to
 * the attention view. getAttention and getMoreRecommendUser share mPageIndex. Each success shows
 * the page at the current index and then increments it, and a refresh resets the index to 1.
 * mTimestamp carries the server timestamp of the last attention response into the next request.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.main;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.RecommendItem;
import com.fenlera.xiaolai.bean.TopicAttentionBean;
import com.fenlera.xiaolai.bean.UserAttentionBean;
import com.fenlera.xiaolai.bean.circle.CircleAttention;
import com.fenlera.xiaolai.http.newHttp.BaseSubscriber2;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleAttentionPresenter extends BaseStatePresenterImpl<CircleAttentionContract.IView> implements CircleAttentionContract.IPresenter {

    private int mPageIndex = 1;//初始化当前页码
    private String mTimestamp = null;//上一次访问接口的时间戳

    @Override
    public void getAttention(boolean isRefresh) {
        if (isRefresh) {
            mPageIndex = 1;//如果是刷新状态，则从1开始加载
        }
        //根据当前页码去加载数据
        getApiStore().getCircleAttention(mPageIndex, 10, mTimestamp, new StateSubscriber<CircleAttention>(getView()) {

            @Override
            protected void onSuccess(CircleAttention data) {
                mTimestamp = getResponseTimestamp();
                // pageCount defaults to the current index. With no dynamics and no recommended
                // users, the view gets, for example, index 1 and count 1.
                int pageCount = mPageIndex;
                boolean hasDynamic = data.getHasDynamic() == 1;
                // A raw list, because it holds either dynamics or a mix of topic and user items.
                List list = new ArrayList<>();
                if (hasDynamic) {
                    list.addAll(data.getMyAttention().getDataList());
                    pageCount = data.getMyAttention().getPageCount();
                } else {
                    if (!CollectionUtils.isEmpty(data.getRecommendTopic())) {
                        // Flags the first topic so the adapter can show the topic module title.
                        data.getRecommendTopic().get(0).setTOPIC_TITLE(true);
                        list.addAll(data.getRecommendTopic());
                    }
                    //设置当前第一个item的模块标题
                    if (!CollectionUtils.isEmpty(data.getRecommendUser().getDataList())) {
                        data.getRecommendUser().getDataList().get(0).setRECOMMEND_TITLE(true);
                        list.addAll(data.getRecommendUser().getDataList());
                        // In the recommendation case the page count comes only from recommended
                        // users, and getMoreRecommendUser continues that paging.
                        pageCount = data.getRecommendUser().getPageCount();
                    }

                }
                // For example, a refresh requests page 1 with 10 items. On success the view gets
                // index 1, and mPageIndex becomes 2 for the next load-more.
                CircleAttentionPresenter.this.getView().showAttention(hasDynamic, list, mPageIndex, pageCount);
                //每成功获取一页数据之后，页码+1
                mPageIndex++;
            }

            @Override
            protected void onResponse() {
                super.onResponse();
                // Ends the view's refresh and load-more indicators after the base response
                // handling.
                CircleAttentionPresenter.this.getView().completeRefresh();
            }
        });
    }

    @Override
    public void getMoreRecommendUser() {
        // Requests the recommended-user page at the shared index and does not call
        // completeRefresh. The items are shown with hasDynamic false, so later load-more requests
        // stay on this path.
        getApiStore().getMoreCircleRecommendUser(mPageIndex, 10, new BaseSubscriber2<BasePageBean<RecommendItem>>() {
            @Override
            protected void onSuccess(BasePageBean<RecommendItem> data) {
                getView().showAttention(false, data.getDataList(), mPageIndex, data.getPageCount());
                mPageIndex++;
            }
        });
    }

    @Override
    public void followUser(String userId, boolean isFollow, int position) {
        getApiStore().userFollow(userId, isFollow, new BaseSubscriber2<UserAttentionBean>() {
            @Override
            protected void onSuccess(UserAttentionBean data) {
                //更新用户关注或取消关注（当isFollow 为true 即关注状态，否则为取消关注状态）
                getView().updateFollowedUser(userId, isFollow, position, data.getAttentionStatus());
            }
            @Override
            public void onError(Throwable e) {
               // On failure the view is not updated; the default handling reports the error.
               super.onError(e);
            }
        });
    }

    @Override
    public void likeDynamic(String dyId, String dyUserId, boolean isLike) {
        getApiStore().dyLike(dyId, dyUserId, isLike, new BaseSubscriber2<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The view is updated only after the server accepts the request, and it uses the
                // isLike value that was sent.
                getView().updateLikedDynamic(dyId, isLike);
            }
        });
    }

    @Override
    public void followTopic(String topicId, boolean isAttention, int position) {
        getApiStore().topicFollow(topicId, isAttention, new BaseSubscriber2<TopicAttentionBean>() {
            @Override
            protected void onSuccess(TopicAttentionBean data) {
                // The new topic state comes from the server's isAttention value, not from the
                // requested flag.
                getView().updateFollowedTopic(topicId, data.getIsAttention(), position);
            }
        });
    }

    @Override
    public void start() {
        // start always reloads from page 1.
        getAttention(true);
    }
}
