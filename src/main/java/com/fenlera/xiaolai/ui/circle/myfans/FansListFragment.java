/*
 * Shows a paged, pull-to-refresh list of one user's fans and lets the viewer follow or unfollow a
 * fan from its row. Every load path calls the presenter's fetchFans with the same user id, isMine
 * flag and message type; the paths differ only in whether the call is a pull-down reload. The
 * presenter answers through updateListView, completeRefresh and updateAttentionStatusView. The
 * nested adapter binds rows and forwards clicks to the listeners that initViews installs.
 */
package com.fenlera.xiaolai.ui.circle.myfans;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.FansBean;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.SocialTextUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.fenlera.xiaolai.widget.ConcernLayout;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;

import java.util.List;

/**
 * 粉丝列表
 */

public class FansListFragment extends MVPBaseFragment<FansListContract.View, FansListPresenter>
        implements FansListContract.View {

    /**
     * 粉丝列表，为自己的fragment时，系统消息加入的参数类型
     */
    public static final String EXTRA_MESSAGE_TYPE = "messageType";

    @BindView(R.id.prl_content)
    PullToRefreshLayout prlContent;

    @BindView(R.id.rcv_data_list)
    RecyclerView rcvFansList;

    private FansAdapter mFansAdapter;

    private static final String EXTRA_USER_ID = "userId";
    /**
     * User whose fans are listed; onCreate replaces an empty id with the signed-in user's id.
     */
    private String mUserId;
    //消息类型：有新粉丝UserMsgTypes
    private int mMsgType;

    public static FansListFragment newInstance(int messageType) {
        return newInstance(UserInfoManager.getInstance().getUserId(), messageType);
    }

    /**
     * Both values are stored in the arguments bundle, which the framework keeps across recreation,
     * and onCreate reads them back.
     */
    public static FansListFragment newInstance(String userId, int messageType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER_ID, userId);
        bundle.putInt(EXTRA_MESSAGE_TYPE, messageType);

        FansListFragment fragment = new FansListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);

        super.onCreate(savedInstanceState);

        mUserId = getArguments().getString(EXTRA_USER_ID);
        // Defaults to 0 when no message type was given; the activity passes -1.
        mMsgType = getArguments().getInt(EXTRA_MESSAGE_TYPE, 0);
        // A missing id or the signed-in user's own id both resolve to the signed-in user. In
        // either case isMine is true, and the presenter uses the new-fans endpoint.
        if (TextUtils.isEmpty(mUserId) || mUserId.equals(UserInfoManager.getInstance().getUserId())) {
            mUserId = UserInfoManager.getInstance().getUserId();
        }
    }

    @Override
    public FansListPresenter createPresenter() {
        return new FansListPresenter();
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Shows the loading view, then requests a pull-down reload.
        showLoadingView();

        mPresenter.fetchFans(mUserId, true, isMine(), mMsgType);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onLazyEnter(boolean isLoaded) {
        // Fetches only on the first lazy entry; once the list has loaded, coming back to the
        // fragment keeps it as it is.
        if (!isLoaded) {
            mPresenter.fetchFans(mUserId, true, isMine(), mMsgType);
        }
    }

    @Override
    public void doRefresh() {
        // The presenter calls this when its 刷新 button is pressed; it reloads as a pull-down.
        mPresenter.fetchFans(mUserId, true, isMine(), mMsgType);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayout() {
        return R.layout.layout_common_refresh_list;
    }

    private boolean isMine() {
        return TextUtils.equals(UserInfoManager.getInstance().getUserId(), mUserId);
    }

    @Override
    protected void initViews() {
        mFansAdapter = new FansAdapter();
        mFansAdapter.setOnClickListener(view -> {
            // The row is found from the clicked view rather than a position captured at bind time,
            // so the fan matches the row's current place in the adapter.
            FansAdapter.FansViewHolder viewHolder = (FansAdapter.FansViewHolder) rcvFansList
                    .findContainingViewHolder(view);
            // A missing holder or a negative position (NO_POSITION while the row is being removed
            // or rebound) means the click is ignored.
            if (viewHolder == null || viewHolder.getAdapterPosition() < 0) {
                return;
            }

            FansBean fansBean = mFansAdapter.getItem(viewHolder.getAdapterPosition());
            // Only a view with id item_my_fans opens the profile; the adapter sets this listener
            // on each row's itemView.
            switch (view.getId()) {
                case R.id.item_my_fans://个人详情页
                    UINavUtils.gotoPersonalDetailsActivity(getActivity(), fansBean.getUserId());
                    break;
            }
        });
        mFansAdapter.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
            @Override
            public void onClicked(View view, boolean isConcern, @Nullable Object arg) {
                // arg carries the row's adapter position from FansAdapter. A non-Integer arg or a
                // negative position (-1 once the row is detached) is ignored.
                if (arg instanceof Integer) {
                    int position = (int) arg;
                    if (position < 0) {
                        return;
                    }

                    FansBean fansBean = mFansAdapter.getItem(position);

                    //不能关注自己
                    if (fansBean.getAttentionStatus() == 4) {
                        return;
                    }

                    StatisticManager.onStatisticEvent("Attention_User", null, "粉丝页");
                    // A fan with status 3 is sent with isAttention true, which the presenter turns
                    // into flag 1. Every other status except 4 sends false, which becomes flag 2.
                    mPresenter.follow(fansBean.getUserId(), fansBean.getAttentionStatus() == 3, position);
                }
            }
        });
        rcvFansList.setAdapter(mFansAdapter);

        // Adds a divider of height dp_1 in the common divider colour, with edge inclusion switched
        // off.
        DividerItemDecoration mDivider = new DividerItemDecoration(getActivity(),
                1, R.color.common_divider_color);
        mDivider.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_1));
        mDivider.setIncludeEdge(false);
        rcvFansList.addItemDecoration(mDivider);

        prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout view) {
                // A pull-down reload tells updateListView to clear the list before adding the new
                // rows.
                mPresenter.fetchFans(mUserId, true, isMine(), mMsgType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout view) {
                // Pull-up asks for another page; the presenter's page helper supplies its index,
                // and the rows are appended.
                mPresenter.fetchFans(mUserId, false, isMine(), mMsgType);
            }
        });
    }

    @Override
    public void updateListView(List<FansBean> data, boolean isPullToDown) {
        // A reload clears the adapter before adding rows, while a load-more appends. A null list
        // adds nothing but still redraws, so a reload with null data leaves the list empty.
        if (isPullToDown) {
            mFansAdapter.clear();
        }
        if (data != null) {
            mFansAdapter.addCollection(data);
        }
        mFansAdapter.notifyDataSetChanged();
    }

    @Override
    public void completeRefresh() {
        prlContent.completeRefresh();
    }

    @Override
    public void updateAttentionStatusView(int position, int attentionStatus) {
        // Any exception while looking up or updating the row is caught and printed instead of
        // propagating.
        try {
            FansBean fansBean = mFansAdapter.getItem(position);
            fansBean.setAttentionStatus(attentionStatus);
            // Passing the bean as a payload makes the adapter run its payload bind, which updates
            // only the follow control.
            mFansAdapter.notifyItemChanged(position, fansBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each fan from one item layout and hands clicks to listeners installed by the fragment.
     * The follow listener must be set before any follow control is clicked, because it is called
     * without a null check.
     */
    static class FansAdapter extends BaseAdapter<FansBean> {
        private View.OnClickListener mOnClickListener;
        private ConcernLayout.OnConcernClickListener mOnConcernClickListener;

        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new FansViewHolder(view);
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.item_my_fans;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FansViewHolder viewHolder = (FansViewHolder) holder;
            FansBean fansBean = getItem(position);

            Glide.with(viewHolder.itemView)
                    .asBitmap()
                    .load(fansBean.getHeadPhoto())
                    .into(viewHolder.avatar);
            viewHolder.nickname.setText(fansBean.getNickName());

            SocialTextUtils.showFullCompany(viewHolder.company, fansBean);

            // A new listener is made on each bind and reads the holder's adapter position at click
            // time. The fragment therefore gets the row's current position, or -1 once the row is
            // gone.
            viewHolder.concernLayout.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
                @Override
                public void onClicked(View view, boolean isConcern, @Nullable Object arg) {
                    mOnConcernClickListener.onClicked(view, isConcern, holder.getAdapterPosition());
                }
            });

            viewHolder.itemView.setOnClickListener(mOnClickListener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            FansViewHolder viewHolder = (FansViewHolder) holder;
            FansBean fansBean = getItem(position);

            if (CollectionUtils.isEmpty(payloads)) {
                viewHolder.concernLayout.changeByUserConcernStatus(fansBean.getAttentionStatus(), false);
                super.onBindViewHolder(holder, position, payloads);
            } else {
                viewHolder.concernLayout.changeByUserConcernStatus(fansBean.getAttentionStatus(), true);
            }
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
        }

        public void setOnConcernClickListener(ConcernLayout.OnConcernClickListener mOnConcernClickListener) {
            this.mOnConcernClickListener = mOnConcernClickListener;
        }

        class FansViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.avatar)
            RoundCornerImageView avatar;

            @BindView(R.id.nickname)
            TextView nickname;

            @BindView(R.id.company)
            TextView company;

            @BindView(R.id.concern_layout)
            ConcernLayout concernLayout;

            public FansViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
