/*
 * Pairs the detail screen's view interface with its presenter interface: the presenter issues the
 * requests and reports results back only through View's callbacks.
 */
package com.fenlera.xiaolai.ui.circledetails;

import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class CircleDetailsContract {

    interface View extends BaseView {
        void navBack();

        void updateDetailsView(DynamicBean dynamicBean);

        void updateCommentCount(int commentCount);

        /**
         * isPullDown echoes the flag passed to fetchComments, so the view can tell a refresh from
         * a load of a further page.
         */
        void updateCommentListView(List<DynamicComment> commentList, boolean isPullDown);

        void completePullRefresh();

        void resetCommentViews(DynamicComment comment);

        void updateDynamicPraise(boolean isPraise);

        void updateCommentItemViewById(String commentId, boolean isPraise);

        void hideFollowViews();

        void hideDynamicContentView();
    }

    interface Presenter extends BasePresenter<View> {
        void fetchDetails(String id);

        void fetchComments(String dynId, boolean isPullDown);

        /**
         * commentId and replyUserId make the comment a reply only when both are non-empty; the
         * three-argument form posts a top-level comment.
         */
        void comment(String dynId, String dynUserId, String content, String commentId, String replyUserId);

        void comment(String dynId, String dynUserId, String content);

        void likeDynamic(String dynId, String dynUserId, boolean isPraise);

        void likeDynamicComment(String commentId, boolean isPraise);

        void accuseUser(String userId);

        void deleteDynamic(String dynamicId);

        void follow(String id);
    }
}
