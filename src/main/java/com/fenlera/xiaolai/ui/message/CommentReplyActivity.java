package com.fenlera.xiaolai.ui.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.ToastUtils;

/**
 * 回复: answers a comment notice in the comment's thread; "发送" in the title bar posts it.
 */
public class CommentReplyActivity extends BaseStateActivity<CommentReplyContract.Presenter> implements CommentReplyContract.View {

    private static final String EXTRA_DYN_ID = "dynId";
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_REPLY_COMMENT_ID = "replyCommentId";
    private static final String EXTRA_REPLY_USER_ID = "replyUserId";
    private static final String EXTRA_REPLY_USER_COMMENT_ID = "replyUserCommentId";
    private static final String EXTRA_REPLY_NICKNAME = "replyNickname";

    private EditText mEtReply;

    /**
     * @param dynId              the post
     * @param userId             the post's author
     * @param replyCommentId     the top comment of the thread
     * @param replyUserId        the user answered, or empty to answer the author of
     *                           replyUserCommentId
     * @param replyUserCommentId the comment answered
     * @param replyNickname      the name shown in the hint
     */
    public static Intent newIntent(String dynId, String userId, String replyCommentId, String replyUserId,
                                   String replyUserCommentId, String replyNickname) {
        Intent intent = new Intent(MyApplication.getContext(), CommentReplyActivity.class);
        intent.putExtra(EXTRA_DYN_ID, dynId);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_REPLY_COMMENT_ID, replyCommentId);
        intent.putExtra(EXTRA_REPLY_USER_ID, replyUserId);
        intent.putExtra(EXTRA_REPLY_USER_COMMENT_ID, replyUserCommentId);
        intent.putExtra(EXTRA_REPLY_NICKNAME, replyNickname);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_reply;
    }

    @Override
    public CommentReplyContract.Presenter createPresenter() {
        return new CommentReplyPresenter();
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected void initView() {
        setAllTitleBarWhite();
        setTitle(R.string.title_comment_reply);
        setRightText(R.string.send);
        mEtReply = findViewById(R.id.et_reply_content);
        mEtReply.setHint(getString(R.string.reply_hint, getIntent().getStringExtra(EXTRA_REPLY_NICKNAME)));
    }

    @Override
    public void onRightContainerClick(View view) {
        String content = mEtReply.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMessageShort(R.string.reply_content_empty);
            return;
        }
        Intent intent = getIntent();
        mPresenter.reply(intent.getStringExtra(EXTRA_DYN_ID), intent.getStringExtra(EXTRA_USER_ID), content,
                intent.getStringExtra(EXTRA_REPLY_COMMENT_ID), intent.getStringExtra(EXTRA_REPLY_USER_ID),
                intent.getStringExtra(EXTRA_REPLY_USER_COMMENT_ID));
    }

    @Override
    public void replySuccess() {
        finish();
    }
}
