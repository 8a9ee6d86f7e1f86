/*
 * Pairs the topic-list view with its presenter: the presenter loads pages and unfollows topics,
 * and answers through showTopicList and cancelFollowSuccess, which receives back the position
 * given to cancelFollowTopic.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.bean.TopicItem;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

public class MineTopicContract {
    interface View extends BaseStateView {
        void showTopicList(List<TopicItem> dataList, int pageIndex, int pageTotal);

        void cancelFollowSuccess(int position);
    }

    interface Presenter extends BaseStatePresenter<View> {
        void getTopicList(boolean isRefresh);
        void cancelFollowTopic(String topicId,int positon);
    }
}
