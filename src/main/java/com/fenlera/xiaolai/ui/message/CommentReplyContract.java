package com.fenlera.xiaolai.ui.message;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

/**
 * The reply screen sends one reply and closes when the server took it.
 */
class CommentReplyContract {
    interface View extends BaseStateView {
        void replySuccess();
    }

    interface Presenter extends BaseStatePresenter<View> {
        /**
         * Replies in the thread of replyCommentId on the post dynId (of userId), to replyUserId or,
         * when that is empty, to the author of replyUserCommentId.
         */
        void reply(String dynId, String userId, String content, String replyCommentId, String replyUserId, String replyUserCommentId);
    }
}
