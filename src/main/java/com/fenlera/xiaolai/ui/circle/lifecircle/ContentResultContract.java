/*
 * Declares the presenter and view pair for the content search results screen. The presenter
 * fetches result pages and sends like, user-follow and topic-follow requests. The view receives
 * each outcome through the matching show or update callback.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class ContentResultContract {

    interface Presenter extends BasePresenter<View> {
        void fetchContentResult(String searchContent, int pageIndex);

        void likeDynamic(String dynId, String userId, boolean praise);

        void follow(String userId, boolean isCancel);

        /**
         * position lets the view update the row that started the request.
         */
        void fetchFollowTopic(String topicId, boolean isCancel, int position);

    }

    interface View extends BaseView {
        void showContentResult(MineTopicBean mineTopicBean);

        void showContentResultFailed();

        void updateLikedDynamicView(String dynId, boolean praise);

        void updateFollowedUserView(String userId, boolean isCancel);

        void showFollowTopic(String topicId, int position, int status);
    }
}
