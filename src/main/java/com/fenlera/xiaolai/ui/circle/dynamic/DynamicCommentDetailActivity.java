/*
 * Shows one main comment and its replies in a single list, with the main comment always at index 0
 * and reply pages appended below it by the presenter. Tapping a reply row puts an @-mention of
 * that reply's author at the start of the input. Posting reads the mention's user id, looks up
 * that user's comment among the loaded rows to find the parent id, and sends both to the
 * presenter. Like taps go through the presenter, and its result updates the row in place. The
 * input bar switches between a hint and an edit field with a button, and collapses whenever the
 * keyboard hides.
 */
package com.fenlera.xiaolai.ui.circle.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.KeyboardUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.KeyboardStatusDetector;
import com.fenlera.xiaolai.widget.TopicEditText;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;
import com.fenlera.xiaolai.widget.span.TopicSpan;

import java.util.List;

public class DynamicCommentDetailActivity extends BaseStateActivity<DynamicCommentDetailContract.Presenter>
        implements DynamicCommentDetailContract.View {
    /**
     * Extra keys shared by newIntent and the reading side of this screen.
     */
    private static final String EXTRA_COMMENT = "EXTRA_COMMENT";
    private static final String EXTRA_SHOW_GOTO_DYNAMIC = "EXTRA_SHOW_GOTO_DYNAMIC";
    @BindView(R.id.rv_comment) RecyclerView mRvComment;
    @BindView(R.id.et_comment) TopicEditText mEtComment;
    @BindView(R.id.btn_post_comment) Button mBtnPostComment;
    @BindView(R.id.tv_comment_hint) TextView mTvCommentHint;
    private DynamicCommentAdapter mCommentAdapter;
    private DynamicComment mMainComment;

    /**
     * Default entry point, with the link back to the post hidden.
     */
    public static Intent newIntent(DynamicComment dynamicComment) {
        return newIntent(dynamicComment, false);
    }

    public static Intent newIntent(DynamicComment dynamicComment, boolean showGotoDynamic) {
        Intent intent = new Intent();
        // The target is named by class name within the application's own package, so no calling
        // context is needed.
        intent.setClassName(MyApplication.getContext().getPackageName(), DynamicCommentDetailActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_COMMENT, dynamicComment);
        bundle.putBoolean(EXTRA_SHOW_GOTO_DYNAMIC, showGotoDynamic);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        // createPresenter hands this field to the presenter, so it must be filled before the
        // presenter is built.
        mMainComment = getIntent().getParcelableExtra(EXTRA_COMMENT);
    }

    @Override
    public void initView() {
        setTitle("详情");

        // Anonymous subclass that restyles rows for this screen and decides where the post link
        // appears.
        mCommentAdapter = new DynamicCommentAdapter(getContext()) {
            @Override
            protected void convert(BaseExtendViewHolder helper, DynamicComment item) {
                super.convert(helper, item);
                // Replies are rows of their own here, so the nested reply list is hidden in every
                // row.
                helper.setGone(R.id.tv_comment_reply, false);
                // The content is replaced by resolveSubCommentContent, and LinkMovementMethod lets
                // any clickable spans in it respond to taps.
                helper.setText(R.id.tv_comment_content, item.resolveSubCommentContent(mContext));
                ((TextView) helper.getView(R.id.tv_comment_content)).setMovementMethod(LinkMovementMethod.getInstance());

                int maxTextSize = ResUtils.getDimenPixelSize(R.dimen.sp_15);
                int minTextSize = ResUtils.getDimenPixelSize(R.dimen.sp_13);
                // Row 0 is the main comment: it gets the content background and the larger sp_15
                // text, while every other row gets the window background and sp_13 text.
                if (helper.getAdapterPosition() == 0) {
                    helper.itemView.setBackgroundColor(ResUtils.getColor(R.color.v2ColorContent));
                    ((TextView) helper.getView(R.id.tv_comment_content)).setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
                } else {
                    helper.itemView.setBackgroundColor(ResUtils.getColor(R.color.common_window_background));
                    ((TextView) helper.getView(R.id.tv_comment_content)).setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
                }
            }

            @Override
            public boolean showGotoDynamic(int position) {
                // The link appears only on the main comment, and only when the intent asked for
                // it; a missing extra counts as false.
                return position == 0 && getIntent().getBooleanExtra(EXTRA_SHOW_GOTO_DYNAMIC, false);
            }
        };
        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    // 主评论不可回复
                    return;
                }

                // getItem can return null for an out-of-range position, so such taps are ignored.
                DynamicComment item = mCommentAdapter.getItem(position);
                if (item == null) return;
                setCommentEditTextVisible(true);
                // The plain text is saved, the field cleared, the mention inserted and the text
                // appended, so the new mention replaces any earlier one and comes first while the
                // typed words are kept.
                String oldContent = mEtComment.getTextExcludeSpans();
                mEtComment.clear();
                mEtComment.insertTopic(new TopicSpan.TopicObject(item.getCommentUserId(), "@",
                        item.getNickName(), " "));
                mEtComment.append(oldContent);
                mEtComment.requestFocus();
            }
        });
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicComment item = mCommentAdapter.getItem(position);
                if (item == null) return;

                switch (view.getId()) {
                    case R.id.ib_comment_like:
                        // isPraise 0 asks for a like and anything else an unlike; the position is
                        // sent along so the result can find this row again.
                        mPresenter.likeComment(item.getCommentId(), item.getIsPraise() == 0, position);
                        break;
                    case R.id.tv_goto_dynamic:
                        UINavUtils.gotoDynamicDetailV2Activity(DynamicCommentDetailActivity.this,
                                String.valueOf(item.getDynId()), item.getUserId());
                        break;
                }
            }
        });

        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        // Each load-more request asks the presenter for the next reply page; results arrive
        // through showSubComment.
        DataLoadUtils.initLoadMore(mRvComment, mCommentAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getSubComment();
            }
        });
        mRvComment.setAdapter(mCommentAdapter);
        //分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, 1, R.drawable.shop_param_line);
        divider.setIncludeEdge(false);
        divider.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        mRvComment.addItemDecoration(divider);

        // The mention span must stay at the start of the text, which matches how a reply mention
        // is inserted above.
        mEtComment.setSpanMustInFirst(true);
        mEtComment.setCanSelectedWhenMustInFirst(true);

        // Hiding the keyboard collapses the input bar back to the hint.
        new KeyboardStatusDetector().registerView(getWindow().getDecorView().getRootView())
                .setmVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
                    @Override
                    public void onVisibilityChanged(boolean keyboardVisible) {
                        if (!keyboardVisible) {
                            setCommentEditTextVisible(false);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // Inserted at index 0 so replies added later always follow the main comment.
        mCommentAdapter.addData(0, mMainComment);
    }

    @Override
    public DynamicCommentDetailPresenter createPresenter() {
        return new DynamicCommentDetailPresenter(mMainComment);
    }

    @Override
    public void showSubComment(List<DynamicComment> dataList, int pageIndex, int pageTotal) {
        // The footer is reset before adding rows; once the loaded page reaches the total, for
        // example page 3 of 3, load-more is ended.
        mCommentAdapter.loadMoreComplete();
        mCommentAdapter.addData(dataList);
        if (pageIndex >= pageTotal) {
            mCommentAdapter.loadMoreEnd(true);
        }
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dynamic_comment_detail;
    }

    @Override
    public void commentSuccess(DynamicComment dynamicComment) {
        mEtComment.clear();
        // A new comment goes to index 1, directly under the main comment, and the list scrolls to
        // the top.
        mCommentAdapter.addData(1, dynamicComment);
        mRvComment.smoothScrollToPosition(0);
    }

    @Override
    public void likeCommentResult(int position, boolean isLike) {
        // The position is a data index; notifyItemChanged adds the header count to it, so with 1
        // header the data index 2 refreshes adapter position 3.
        DynamicComment item = mCommentAdapter.getData().get(position);
        if (item != null) {
            item.setIsPraise(isLike ? 1 : 0);
            // The count is adjusted locally by +1 or -1 instead of reloading, e.g. 5 becomes 6 on
            // a like.
            item.setPraiseNum(item.getPraiseNum() + (isLike ? 1 : -1));
            mCommentAdapter.notifyItemChanged(position + mCommentAdapter.getHeaderLayoutCount());
        }
    }

    @OnClick({R.id.btn_post_comment, R.id.tv_comment_hint})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_post_comment:
                // Text without spans, so a bare mention with no words counts as empty and is
                // refused.
                String content = mEtComment.getTextExcludeSpans();
                if (content.length() == 0) {
                    ToastUtils.showMessageShort("说点什么吧");
                    return;
                }
                KeyboardUtils.hideSoftInput(DynamicCommentDetailActivity.this);

                String toUserId = "";
                String parentCommentAuthorNickname = "";
                String parentCommentId = "";
                // The last mention in the field wins; with no mention, toUserId stays empty.
                for (TopicSpan.TopicObject t : mEtComment.getTopicList()) {
                    toUserId = t.getPartyId();
                }
                // Every loaded comment is scanned and the last one written by the mentioned user
                // is taken as the parent; with no match, nickname and parent id stay empty.
                for (DynamicComment t : mCommentAdapter.getData()) {
                    if (TextUtils.equals(t.getCommentUserId(), toUserId)) {
                        parentCommentAuthorNickname = t.getNickName();
                        parentCommentId = t.getCommentId();
                    }
                }
                mPresenter.comment(content, toUserId, parentCommentAuthorNickname, parentCommentId);
                break;
            case R.id.tv_comment_hint:
                // Opening from the hint starts with an empty field, dropping any earlier mention.
                setCommentEditTextVisible(true);
                mEtComment.clear();
                break;
        }
    }

    /**
     * Swaps the hint for the edit field and button, and shows or hides the soft keyboard to match.
     */
    private void setCommentEditTextVisible(boolean isEditTextVisible) {
        if (isEditTextVisible) {
            mEtComment.setVisibility(View.VISIBLE);
            mBtnPostComment.setVisibility(View.VISIBLE);
            mTvCommentHint.setVisibility(View.GONE);
            KeyboardUtils.showSoftInput(mEtComment);
        } else {
            mEtComment.setVisibility(View.GONE);
            mBtnPostComment.setVisibility(View.GONE);
            mTvCommentHint.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(DynamicCommentDetailActivity.this);
        }
    }
}
