/*
 * Shows one wish with its author, text and praise count above a paged comment list, and lets the
 * user praise it, post a comment or open an author's profile. The wish id, read from the intent or
 * the saved state, goes into every presenter request. Creation, pull gestures and button taps call
 * the presenter, which answers through the View callbacks here; those update the views,
 * mWishDetails and mCommentAdapter. The clearOld flag carries through: true reloads comments from
 * the start, false appends the next page.
 */
package com.fenlera.xiaolai.ui.wishdetails;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.wish.WishCommentBean;
import com.fenlera.xiaolai.bean.wish.WishDetailsBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.util.List;

public class WishDetailsActivity extends MVPBaseActivity<WishDetailsContract.View, WishDetailsPresenter>
        implements WishDetailsContract.View {

    /**
     * Key for both the intent extra and the saved-state bundle, so a recreated activity finds the
     * id under the same name.
     */
    public final static String EXTRA_WISH_ID = "wishId";

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_wish_content)
    TextView tvWishContent;
    @BindView(R.id.btn_praise)
    Button btnPraise;
    @BindView(R.id.rcv_wish_comments)
    RecyclerView rcvWishComments;
    @BindView(R.id.edt_wish_comment)
    EditText edtWishComment;
    @BindView(R.id.btn_post_comment)
    Button btnPostComment;
    @BindView(R.id.prl_content)
    PullToRefreshLayout prlContent;
    @BindView(R.id.tv_comment_desc)
    TextView tvCommentDesc;

    private CommentAdapter mCommentAdapter;
    private String mWishId;
    /**
     * Null until the first details arrive, so avatar taps and completePraise check it first.
     */
    private WishDetailsBean mWishDetails;

    @Override
    public WishDetailsPresenter createPresenter() {
        return new WishDetailsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        // First launch reads the intent; recreation reads the bundle written in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            mWishId = getIntent().getStringExtra(EXTRA_WISH_ID);
        } else {
            mWishId = savedInstanceState.getString(EXTRA_WISH_ID);
        }
        // The adapter must exist before the comment fetch, since its callback writes into
        // mCommentAdapter.
        initViews();
        mPresenter.fetchWishDetails(mWishId);
        mPresenter.fetchWishComments(mWishId, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_WISH_ID, mWishId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Only the details are requested again here; the comments keep what they have.
        mPresenter.fetchWishDetails(mWishId);
    }

    private void initViews() {
        mCommentAdapter = new CommentAdapter();
        mCommentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(rcvWishComments) {
            @Override
            public void onItemClick(View view, int position) {
                // Taps reach here from each row's username view, where onBindViewHolder sets this
                // listener; the position picks the comment whose author's profile opens.
                if (view.getId() == R.id.username) {
                    UINavUtils.gotoPersonalDetailsActivity(WishDetailsActivity.this, mCommentAdapter.getItem(position).getWcUserId());
                }
            }
        });
        rcvWishComments.setAdapter(mCommentAdapter);
        // 1: vertical orientation
        DividerDecoration decoration = new DividerDecoration(this, 1, R.color.common_divider_color);
        decoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        decoration.setFooterDividersEnabled(false);
        decoration.setHeaderDividersEnabled(false);
        rcvWishComments.addItemDecoration(decoration);
        rcvWishComments.setNestedScrollingEnabled(false);

        prlContent.setPullDownRefreshEnabled(true);
        prlContent.setPullUpRefreshEnabled(true);
        prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                // Pull-down reloads the list from its first page; pull-up below appends the next
                // page.
                mPresenter.fetchWishComments(mWishId, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                mPresenter.fetchWishComments(mWishId, false);
            }
        });
    }

    @Override
    @OnClick({R.id.btn_praise, R.id.btn_post_comment, R.id.iv_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_praise:
                mPresenter.praiseWish(mWishId);
                break;
            case R.id.btn_post_comment:
                String content = edtWishComment.getText().toString();
                // Empty input is ignored, so no blank comment reaches the presenter.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                mPresenter.commentWish(mWishId, content);
                break;
            case R.id.iv_avatar:
                // With no details loaded yet there is no user id, so the tap does nothing.
                if (mWishDetails != null) {
                    UINavUtils.gotoPersonalDetailsActivity(this, mWishDetails.getUserId());
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void updateWishViews(WishDetailsBean bean) {
        mWishDetails = bean;
        tvUserName.setText(bean.getNickName());
        ImageUtils.dealWeightHeightBackground(this, ivAvatar, bean.getHeadPhoto(), 11, -1, -1);
        tvWishContent.setText(bean.getContent());
        setTitle(bean.getTitle());
        btnPraise.setText(TextNumUtils.setTextNum(bean.getPraiseNum()));
        // Any non-zero isPraise disables the button; only 0 enables it.
        if (bean.getIsPraise() != 0) {
            btnPraise.setEnabled(false);
        } else {
            btnPraise.setEnabled(true);
        }
    }

    @Override
    public void completePraise() {
        // The count is raised here instead of fetched again: a stored 9 becomes 10 and is
        // formatted by TextNumUtils. Without stored details, only the button is disabled.
        btnPraise.setEnabled(false);
        if (mWishDetails != null) {
            mWishDetails.setPraiseNum(mWishDetails.getPraiseNum() + 1);
            btnPraise.setText(TextNumUtils.setTextNum(mWishDetails.getPraiseNum()));
        }
    }

    @Override
    public void updateWishComments(List<WishCommentBean> list, boolean clearOld) {
        // A reload with no comments hides the header text and the list, any non-empty batch shows
        // both, and an empty appended page changes nothing. For example, clearOld false with an
        // empty list keeps the current rows visible.
        if (clearOld && (list == null || list.size() == 0)) {
            tvCommentDesc.setVisibility(View.GONE);
            rcvWishComments.setVisibility(View.GONE);
        } else if (list != null && list.size() != 0) {
            tvCommentDesc.setVisibility(View.VISIBLE);
            rcvWishComments.setVisibility(View.VISIBLE);
        }

        // Reloads drop the old rows first; appends keep them, so page two follows page one.
        if (clearOld) {
            mCommentAdapter.clear();
        }
        if (list != null) {
            mCommentAdapter.addCollection(list);
        }
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void completePullRefresh() {
        prlContent.completeRefresh();
    }

    @Override
    public void completeComment() {
        // The input is emptied and the list reloaded from its first page, so the new comment
        // appears.
        edtWishComment.getText().clear();
        mPresenter.fetchWishComments(mWishId, true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wish_details;
    }

    /**
     * Filled by ButterKnife.bind through the matching ViewHolder binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.datetime)
        TextView datetime;
        @BindView(R.id.comment)
        TextView comment;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every row uses one layout and one holder type, so the cast in onBindViewHolder always holds.
     */
    static class CommentAdapter extends BaseAdapter<WishCommentBean> {

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.item_wish_comment;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(final View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            WishCommentBean bean = getItem(position);
            viewHolder.comment.setText(bean.getContent());
            viewHolder.username.setText(bean.getNickName());
            // Set on every bind, so recycled rows carry it too; the username view is the only one
            // given the item listener.
            viewHolder.username.setOnClickListener(mOnItemClickListener);
            viewHolder.datetime.setText(DateTimeUtils.formatMessageLastTime(bean.getGmtCreate()));
        }
    }
}
