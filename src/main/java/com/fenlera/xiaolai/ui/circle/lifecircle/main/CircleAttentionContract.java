/*
 * Declares the view and presenter contract for the attention page. The presenter loads pages of
 * attention data and sends follow and like requests, and the view receives those pages and
 * per-item status updates.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

interface CircleAttentionContract {

    interface IView extends BaseStateView {

        /**
         * hasDynamic says whether the list holds dynamics or recommended topics and users;
         * pageIndex and pageCount describe the page just loaded.
         */
        void showAttention(boolean hasDynamic, List<? extends MultiItemEntity> list, int pageIndex, int pageCount);

        void updateLikedDynamic(String dyId, boolean isLike);

        void completeRefresh();

        void updateFollowedUser(String userId, boolean isFollow, int position,int status);

        void updateFollowedTopic(String topicId, int status, int position);
    }

    interface IPresenter extends BaseStatePresenter<IView> {

        void getAttention(boolean isRefresh);

        void getMoreRecommendUser();

        void followUser(String userId, boolean isFollow, int position);

        void likeDynamic(String dyId, String dyUserId, boolean isLike);

        void followTopic(String topicId, boolean isAttention, int position);
    }
}
