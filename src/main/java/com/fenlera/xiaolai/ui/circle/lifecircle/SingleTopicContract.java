/*
 * Defines the two sides of the single-topic screen. Presenter lists the requests the activity can
 * trigger: like, follow a user, follow the page's topic, follow another topic, and load the posts
 * or the details. View lists the callbacks through which the presenter delivers their results.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.memo.TopicDetailsBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class SingleTopicContract {
    /**
     * Topic attention is sent as 1 to follow and 2 to unfollow, whether the request starts from a
     * boolean or from an int.
     */
    interface Presenter extends BaseStatePresenter<SingleTopicContract.View> {
        /**
         * 动态点赞
         */
        void likeDynamic(String dynId, String userId, boolean isPraise);

        /**
         * 用户是否被关注
         */
        void follow(String userId, boolean isFollow);

        /**
         * 话题是否被关注
         * @param isFlag :1为关注，2为取消关注
         */
        void fetchTopicSetWhetherAttention(int isFlag);

        /**
         * 获取单个话题
         */
        void fetchSingleTopic(boolean isRefresh);

        /**
         * 获取话题详情
         */
        void fetchTopicDetail();

        /**
         * 话题是否被关注
         * @param isFlag :true为关注，false为取消关注
         */
        void fetchFollowTopic(String topicId, boolean isFlag, int position);
    }


    /**
     * Extends BaseStateView, so implementers also receive the shared waiting, error and normal
     * state changes.
     */
    interface View extends BaseStateView {

        /**
         * 显示单个话题
         */
        void showSingleTopic(MineTopicBean mineTopicBean, boolean isRefresh);

        /**
         * 点赞提示更新
         */
        void updateLikedDynamicView(String dynId, boolean isLiked);

        /**
         * 关注后刷新界面
         */
        void updateFollowedUserView(String userId, boolean isFollowed);

        /**
         * 关注话题后刷新界面
         */
        void showFollowTopic(String topicId, int isFlag);

        /**
         * 显示话题信息
         */
        void showTopicDetail(TopicDetailsBean topicDetails);

        /**
         * 处理关注话题后，回调界面更新操作
         * @param isFlag :接口请求是否成功
         */
        void showTopicAttentionSuccess(boolean isFlag, int state);

    }
}
