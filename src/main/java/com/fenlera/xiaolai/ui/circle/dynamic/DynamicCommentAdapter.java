/*
 * Binds each DynamicComment to one list row: avatar, nickname, relative time, like count, content,
 * a nested reply list and an optional link to the post. Taps on the like button and the post link
 * are registered as child clicks, so the hosting screen decides what they do. Avatar and nickname
 * taps open a profile directly, and taps on a reply or on "more" open the comment detail screen
 * for the whole row's comment. showGotoDynamic is a hook that subclasses override per position.
 */
package com.fenlera.xiaolai.ui.circle.dynamic;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.CommentListTextView;

public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicComment, BaseExtendViewHolder> {
    /**
     * Held for the click listeners below and for subclasses that need a context to start screens
     * or resolve resources.
     */
    public Context mContext;

    public DynamicCommentAdapter(Context context) {
        super(R.layout.item_dynamic_comment);
        mContext = context;
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, DynamicComment item) {
        // setGone(id, visible) shows the view when the flag is true and removes it otherwise, so
        // the reply list appears only when sub-comments exist and the post link only when
        // showGotoDynamic allows it for this row.
        helper.setAvatarUrl(R.id.iv_commentator_avatar, item.getHeadPhoto())
                .setText(R.id.tv_commentator_nickname, item.getNickName())
                .setText(R.id.tv_comment_time, DateTimeUtils.formatMessageLastTime(item.getGmtCreate()))
                .setText(R.id.tv_comment_like_count, String.valueOf(item.getPraiseNum()))
                .addOnClickListener(R.id.ib_comment_like)
                .setText(R.id.tv_comment_content, item.getContent())
                .setGone(R.id.tv_comment_reply, !CollectionUtils.isEmpty(item.getSubCommentList()))
                .setGone(R.id.tv_goto_dynamic, showGotoDynamic(helper.getAdapterPosition()))
                .addOnClickListener(R.id.tv_goto_dynamic);

        ((CommentListTextView) helper.getView(R.id.tv_comment_reply)).setData(item.getSubCommentList(), item.getCommentNum(), new CommentListTextView.onCommentListener() {
            // Nickname taps route to profiles: the commenter's id for the first name, and the
            // replied-to user's id for the second name.
            @Override
            public void onNickNameClick(int pos, DynamicComment.SubCommentBean commentBean) {
                UINavUtils.gotoPersonalDetailsActivity(mContext, commentBean.getCommentUserId());
            }

            @Override
            public void onToNickNameClick(int pos, DynamicComment.SubCommentBean commentBean) {
                UINavUtils.gotoPersonalDetailsActivity(mContext, commentBean.getReplyUserId());
            }

            @Override
            public void onCommentItemClick(int pos, DynamicComment.SubCommentBean commentBean) {
                // Opens the detail screen for the row's parent comment, not for the tapped
                // sub-comment, so every reply leads to the same page.
                UINavUtils.gotoDynamicCommentDetailActivity(mContext, item);
            }

            @Override
            public void onMoreClick() {
                // The event is logged before navigating, so it is recorded even if the new screen
                // fails to open.
                StatisticManager.onStatisticEvent("LookOver_Post_Word");
                UINavUtils.gotoDynamicCommentDetailActivity(mContext, item);
            }
        });
        // Only an isPraise of exactly 1 shows the button as liked; 0 or any other value shows it
        // unliked.
        helper.getView(R.id.ib_comment_like).setSelected(item.getIsPraise() == 1);
        helper.getView(R.id.iv_commentator_avatar).setOnClickListener(view -> {
            UINavUtils.gotoPersonalDetailsActivity(mContext, item.getCommentUserId());
        });
    }

    /**
     * Default keeps the post link hidden in every row; subclasses decide per position.
     */
    public boolean showGotoDynamic(int position) {
        return false;
    }
}
