package com.fenlera.xiaolai.ui.circle.dynamic;

import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

/**
 * Pairs the view and presenter for the comment detail screen: the presenter loads reply pages,
 * posts replies and toggles likes, while the view receives each page, the newly posted comment and
 * like results matched to list positions.
 */
class DynamicCommentDetailContract {
    interface View extends BaseStateView {
        /**
         * pageIndex is the page just loaded and pageTotal the page count; the view stops loading
         * once the index reaches the total.
         */
        void showSubComment(List<DynamicComment> dataList, int pageIndex, int pageTotal);

        void commentSuccess(DynamicComment dynamicComment);

        void likeCommentResult(int position, boolean isLike);
    }

    interface Presenter extends BaseStatePresenter<View> {
        void getSubComment();

        void comment(String content, String toUserId, String parentCommentAuthorNickname, String parentCommentId);

        /**
         * The position is not sent to the server; it is passed back so the view can update the
         * right row.
         */
        void likeComment(String commentId, boolean isLike, int position);
    }
}
