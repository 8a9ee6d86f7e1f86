/*
 * Loads topic pages from either the followed-topic or the hot-topic endpoint, as fixed at
 * construction, and sends unfollow requests. A page counter shared by refresh and load-more
 * decides which page each request asks for.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.TopicAttentionBean;
import com.fenlera.xiaolai.bean.TopicItem;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

class MineTopicPresenter extends BaseStatePresenterImpl<MineTopicContract.View> implements MineTopicContract.Presenter {

    /**
     * Next page to request. Refresh resets it to 1, and each successful load reports the current
     * value to the view before incrementing it: page 1 loads, the view gets pageIndex 1, and the
     * next load-more asks for page 2.
     */
    private int mPageIndex = 1;
    private boolean mShowFollowed;

    MineTopicPresenter(boolean showFollowed) {
        mShowFollowed = showFollowed;
    }

    @Override
    public void start() {
        getTopicList(true);
    }

    @Override
    public void getTopicList(boolean needClear) {
        if (needClear) {
            mPageIndex = 1;
        }

        StateSubscriber<BasePageBean<TopicItem>> subscriber = new StateSubscriber<BasePageBean<TopicItem>>(getView()) {
            @Override
            protected void onSuccess(BasePageBean<TopicItem> data) {
                getView().showTopicList(data.getDataList(), mPageIndex, data.getPageCount());
                mPageIndex++;
            }
        };

        if (mShowFollowed) {
            getApiStore().getFollowedTopic(mPageIndex, subscriber);
        } else {
            getApiStore().getTopic(mPageIndex, subscriber);
        }
    }

    @Override
    public void cancelFollowTopic(String topicId,final int position) {
        // The position is only passed through, so the view can drop the matching row once the
        // request succeeds.
        getApiStore().topicFollow(topicId, 2, new ProgressSubscriber<TopicAttentionBean>(getView()) {
            @Override
            protected void onSuccess(TopicAttentionBean topicAttentionBean) {
               getView().cancelFollowSuccess(position);
            }
        });
    }
}
