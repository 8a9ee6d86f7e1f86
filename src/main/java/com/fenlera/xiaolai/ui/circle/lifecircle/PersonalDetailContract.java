/*
 * Declares the two halves of the personal-detail screen's MVP pair. The View side holds the
 * callbacks the activity implements to show profile data, pages of dynamics and the results of
 * actions. The Presenter side holds the requests the activity makes for data and for follow, like,
 * report, block, topic and chat actions.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.PersonalInforBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

class PersonalDetailContract {

    interface View extends BaseStateView {
        /**
         * The activity answers by revealing its placeholder image.
         */
        void whenDynamicEmpty();

        void showDynamics(List<DynamicBean> dynamics);

        /**
         * 填充界面数据
         *
         * @param data 用户个人信息
         */
        void showPersonalInfo(PersonalInforBean data);

        /**
         * 关注、取消关注
         *
         * @param success 是否成功
         * @param status  关注状态
         */
        void concernResult(boolean success, int status);

        void likeDynamicResult(String dynId, boolean parise);

        /**
         * 跳转到聊天页面
         *
         * @param userId IM 用户 Id
         */
        void navToChat(String userId);


        /**
         * attention carries the topic's new follow status.
         */
        void showFollowTopic(String topicId, int attention,int position);
    }

    interface Presenter extends BaseStatePresenter<View> {

        void fetchPersonalInfo();

        /**
         * The activity passes false from its load-more listener; pages arrive through
         * showDynamics.
         */
        void fetchPersonalDynamic(boolean isRefresh);

        /**
         * 关注、取消关注
         */
        void concern(int status);

        /**
         * 点赞、取消点赞
         *
         * @param dynId 动态id
         */
        void likeDynamic(String dynId, boolean parise);

        /**
         * 拉黑用户
         */
        void fetchToBlack();

        /**
         * 举报用户
         */
        void fetchTipOffUser();

        void fetchFollowTopic(String topicId, boolean isAdd,int position);

        void fetchChatPermission();
    }
}
