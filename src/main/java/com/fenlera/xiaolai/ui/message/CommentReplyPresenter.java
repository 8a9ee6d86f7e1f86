package com.fenlera.xiaolai.ui.message;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.ToastUtils;

class CommentReplyPresenter extends BaseStatePresenterImpl<CommentReplyContract.View> implements CommentReplyContract.Presenter {

    @Override
    public void start() {
    }

    @Override
    public void reply(String dynId, String userId, String content, String replyCommentId, String replyUserId, String replyUserCommentId) {
        getApiStore().comment(dynId, userId, content, replyCommentId, replyUserId, replyUserCommentId,
                new ProgressSubscriber<DynamicComment>(getView()) {
                    @Override
                    protected void onSuccess(DynamicComment dynamicComment) {
                        ToastUtils.showMessageShort(R.string.comment_is_successful);
                        CommentReplyPresenter.this.getView().replySuccess();
                    }
                });
    }
}
