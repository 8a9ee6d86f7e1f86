/*
 * Declares what the life-circle screen and its presenter exchange. The presenter loads hot topics
 * and paged circle data, removes a recommended user, likes dynamics and follows users. The view
 * receives topic and dynamic lists, single like and follow updates by id, and a call to end
 * refreshing.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.HomeTopic;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class LifeCircleContract {
    interface View extends BaseView {
        void updateHomeTopicsView(List<HomeTopic> list);
        void updateLikedDynamicView(String dynId, boolean isLike);
        void updateCircleListViews(List<DynamicBean> list, boolean haveMoreData);
        void updateFollowedUserView(String userId, boolean followed);
        void completeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        void fetchHomeHotTopics();
        void fetchCircleData(boolean isFetchMoreData);
        void removeRecommend(String userIdWillRemove);
        void likeDynamic(String dynId, String dynUserId, boolean isLike);
        void follow(String userId, boolean isFollow);
    }
}
