/*
 * Declares the recommend page contract. The presenter fetches hot topics and pages of recommended
 * dynamics and sends follow and like requests, and the view shows them and applies status updates.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenlera.xiaolai.bean.HomeTopic;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

interface CircleRecommendContract {

    interface IView extends BaseStateView {

        void showTopic(List<HomeTopic> list);

        /**
         * pageIndex and pageCount describe the page just loaded, as in the attention contract.
         */
        void showRecommendDynamic(List<? extends MultiItemEntity> list, int pageIndex, int pageCount);

        void updateLikedDynamic(String dyId, boolean isLike);

        void completeRefresh();

        void updateFollowedUser(String userId, boolean isFollow, int position);

        //改变话题关注状态
        void updateFollowedTopic(String topicId, int isFollow, int position);
    }

    interface IPresenter extends BaseStatePresenter<IView> {

        void getHotTopic();

        void getRecommendDynamic(boolean isRefresh);

        void followUser(String userId, boolean isFollow, int position);

        void likeDynamic(String dyId, String dyUserId, boolean isLike);

        void followTopic(String topicId, boolean isAttention, int position);
    }
}
