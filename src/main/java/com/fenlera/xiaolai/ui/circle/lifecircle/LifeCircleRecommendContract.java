/*
 * Declares the contract for the recommend feed. The presenter loads hot topics, timestamp-paged
 * feed data and unread counts, and carries out the like, follow-user, follow-topic and
 * remove-recommend actions. The view receives the results as list updates, per-item state changes
 * and the end of a refresh.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenlera.xiaolai.bean.HomeTopic;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class LifeCircleRecommendContract {

    interface View extends BaseView {

        /**
         * timestamp is the paging cursor that the view stores and passes back into the next
         * fetchCircleData call. When isRefresh is true, the list is replaced instead of appended
         * to.
         */
        void updateCircleListViews(List<? extends MultiItemEntity> data,boolean isRefresh,String timestamp);

        /**更新点赞的动态视图*/
        void updateLikedDynamicView(String dynId, boolean merit);

        /**完成下拉刷新动画*/
        void completeRefresh();

        /**更新关注用户的item视图 是在动态列表重*/
        void updateFollowedUserView(String userId, boolean follow, int position);

        /**显示关注话题的item视图  关注状态*/
        void showFollowTopic(String topicId, int position, int topicAttention2Attention);

        void updateHomeTopicsView(List<HomeTopic> data);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取未读消息数
         */
        void getUnreadMessageCount();

        /**
         * 获取话题列表
         */
        void fetchHomeHotTopics();

        /**
         * @param refresh 是否刷新
         */
        void fetchCircleData(boolean refresh,String timestamp);


        /**
         * 点赞
         *
         * @param dynId 动态id
         */
        void likeDynamic(String dynId,String userId, boolean merit);

        /**
         * position is the adapter row that was clicked, and it is handed back to
         * updateFollowedUserView.
         */
        void follow(String userId, boolean follow, int position);

        void fetchFollowTopic(String topicId, boolean follow, int position);

        void removeRecommend(String dynId);
    }
}
