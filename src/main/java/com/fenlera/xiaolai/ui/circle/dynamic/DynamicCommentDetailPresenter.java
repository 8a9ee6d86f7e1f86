/*
 * Serves the comment detail screen for one main comment given at construction. Replies are fetched
 * ten per page, starting at page 1, and the page counter moves on only after a successful load, so
 * a failed page is asked for again next time. Posting sends the text to the main comment's post
 * with the main comment as root, then fills the returned comment with the current user's avatar
 * and nickname before handing it to the view. Likes send the flag and report the same position
 * back.
 */
package com.fenlera.xiaolai.ui.circle.dynamic;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.ToastUtils;

class DynamicCommentDetailPresenter extends BaseStatePresenterImpl<DynamicCommentDetailContract.View>
        implements DynamicCommentDetailContract.Presenter {
    private DynamicComment mMainComment;
    /**
     * 1-based number of the next reply page to request.
     */
    private int mPageIndex = 1;

    DynamicCommentDetailPresenter(DynamicComment mainComment) {
        mMainComment = mainComment;
    }

    @Override
    public void start() {
    }

    @Override
    public void getSubComment() {
        // Page size is fixed at 10 rows.
        getApiStore().getSubComment(mMainComment.getCommentId(), mPageIndex, 10,
                new StateSubscriber<BasePageBean<DynamicComment>>(getView()) {
                    @Override
                    protected void onSuccess(BasePageBean<DynamicComment> dynamicCommentBasePageBean) {
                        // The view gets the index of the page just loaded before it is increased,
                        // so the first success reports 1 and moves the counter to 2.
                        DynamicCommentDetailPresenter.this.getView().showSubComment(dynamicCommentBasePageBean.getDataList(), mPageIndex, dynamicCommentBasePageBean.getPageCount());
                        mPageIndex++;
                    }
                });
    }

    @Override
    public void comment(String content, String toUserId, String parentCommentAuthorNickname, String parentCommentId) {
        // The post id is sent as a string, and toUserId and parentCommentId may be empty when the
        // reply mentions nobody.
        getApiStore().comment(String.valueOf(mMainComment.getDynId()),
                mMainComment.getUserId(), content, mMainComment.getCommentId(), toUserId, parentCommentId, new ProgressSubscriber<DynamicComment>(getView()) {
                    @Override
                    protected void onSuccess(DynamicComment dynamicComment) {
                        ToastUtils.showMessageShort(R.string.comment_is_successful);
                        // Author fields come from the locally stored user rather than the server
                        // response, so the new row shows the poster right away.
                        dynamicComment.setHeadPhoto(UserInfoManager.getInstance().getAvatar());
                        dynamicComment.setNickName(UserInfoManager.getInstance().getNickname());
                        // The reply nickname comes from the caller, not the server, and may be
                        // empty.
                        dynamicComment.setReplyNickname(parentCommentAuthorNickname);
                        DynamicCommentDetailPresenter.this.getView().commentSuccess(dynamicComment);
                    }
                });
    }

    @Override
    public void likeComment(String commentId, boolean isLike, int position) {
        getApiStore().likeDynamicComment(commentId, isLike, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                // Called only on success, echoing the position and flag the view sent, so a failed
                // request leaves the row unchanged.
                DynamicCommentDetailPresenter.this.getView().likeCommentResult(position, isLike);
            }
        });
    }
}
