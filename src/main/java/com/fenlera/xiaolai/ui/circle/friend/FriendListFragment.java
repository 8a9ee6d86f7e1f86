/*
 * Shows one user's fans or followed users in a paged list with pull-to-refresh, load-more and a
 * follow button on each row. initPreData reads the type and user id from the arguments, and
 * createPresenter hands both to FriendListPresenter. Refresh calls getUserFriendList(true),
 * load-more calls it with false, and the results return through showFriendList. A follow click
 * sends the row position to the presenter, and updateAttentionStatusView later receives that
 * position back to redraw the row.
 */
package com.fenlera.xiaolai.ui.circle.friend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.personal.FriendAdapter;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.circle.Friend;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateFragment;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.ConcernLayout;
import com.fenlera.xiaolai.widget.contentlayout.DefaultStateViewGenerator;
import com.fenlera.xiaolai.widget.contentlayout.StateLayout;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 好友列表
 */

public class FriendListFragment extends BaseStateFragment<FriendListContract.Presenter> implements FriendListContract.View {

    private static final String EXTRA_USER_ID = "userId";//用户id
    /**
     * This key differs from the one FriendListActivity uses for the same value. Each class reads
     * only its own key, so the two do not have to match.
     */
    private static final String EXTRA_FRIEND_TYPE = "messageType";

    @BindView(R.id.rcv_data_list)
    RecyclerView rcvDataList;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    private String mUserId;
    private FriendAdapter mFriendAdapter;
    private FriendListActivity.FriendType mFriendType;

    public static FriendListFragment newInstance(String userId, FriendListActivity.FriendType friendType) {

        Bundle args = new Bundle();
        args.putString(EXTRA_USER_ID, userId);
        args.putSerializable(EXTRA_FRIEND_TYPE, friendType);
        FriendListFragment fragment = new FriendListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPreData(Bundle bundle) {
        super.initPreData(bundle);
        mFriendType = (FriendListActivity.FriendType) bundle.getSerializable(EXTRA_FRIEND_TYPE);
        // An empty or missing user id argument means the current user.
        if (!TextUtils.isEmpty(bundle.getString(EXTRA_USER_ID))) {
            mUserId = bundle.getString(EXTRA_USER_ID);
        } else {
            mUserId = UserInfoManager.getInstance().getUserId();
        }
    }

    @Override
    protected void initView() {
        getContentLayout().setStatusTitleBarVisibility(false);
        mFriendAdapter = new FriendAdapter(mFriendType, mUserId);
        mFriendAdapter.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
            @Override
            public void onClicked(View view, boolean isChecked, @Nullable Object tag) {

                // The tag carries the row position; a tag of any other type is ignored.
                if (tag instanceof Integer) {
                    int position = (int) tag;
                    Friend item = mFriendAdapter.getItem(position);
                    // Nothing happens for a missing item or for a row whose attention status is 4.
                    if (item == null || item.getAttentionStatus() == 4){
                        return;
                    }
                    StatisticManager.onStatisticEvent("Attention_User", null, "粉丝页");
                    // isFocus is true only when the current status is 3. The position travels
                    // along so the new status can come back to this row through
                    // updateAttentionStatusView.
                    mPresenter.follow(item.getUserId(),item.getAttentionStatus() == 3,position);
                }

            }
        });
        rcvDataList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvDataList.setAdapter(mFriendAdapter);
        // The adapter's load-more callback asks for the next page without refreshing.
        DataLoadUtils.initLoadMore(rcvDataList, mFriendAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getUserFriendList(false);
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.common_divider_color);
        itemDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_1));
        itemDecoration.setIncludeEdge(false);
        rcvDataList.addItemDecoration(itemDecoration);
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getUserFriendList(true);
            }
        });
    }

    @Override
    protected int contentMarginTop() {
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_common_smart_refresh_list;
    }

    @Override
    public FriendListContract.Presenter createPresenter() {
        // Reads mUserId and mFriendType, so initPreData must already have set them when this runs.
        return new FriendListPresenter(mUserId, mFriendType);
    }

    @Override
    protected boolean isShowDefaultStateViewFinishButton() {
        return false;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void showFriendList(List<Friend> friendList, int pageIndex, int pageCount) {

        // DataLoadUtils receives the rows with the page index, the page count and this view, and
        // the adapter's contents are updated there.
        DataLoadUtils.load(mFriendAdapter, friendList, pageIndex, pageCount, this);
    }

    @Override
    protected View generateEmptyView(StateLayout stateLayout) {
        return getDefaultStateViewGenerator().generateCommonViewGroup(stateLayout,
                new DefaultStateViewGenerator.ViewConfigurator() {
                    @Override
                    public void onConfig(DefaultStateViewGenerator defaultStateViewGenerator, TextView messageView, TextView actionViewLeft, TextView actionViewRight) {
                        // The value stays 0 when the list is the user's own and the type is
                        // neither FANS nor ATTENTION; setBackgroundResource(0) then removes the
                        // background.
                        int empty_image_resId = 0;
                        actionViewLeft.setVisibility(View.VISIBLE);
                        // Another user's empty list offers a refresh button that calls start on
                        // the presenter. The user's own empty lists instead offer a button that
                        // opens the main activity with index 0.
                        if(!mPresenter.isMe()) {
                            actionViewLeft.setText("刷新");
                            empty_image_resId = R.mipmap.common_img_blank_0;
                            actionViewLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.start();
                                }
                            });
                        }else if(mFriendType == FriendListActivity.FriendType.FANS){
                            actionViewLeft.setText("逛逛生活圈");
                            empty_image_resId = R.mipmap.common_img_blank_9;
                            actionViewLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UINavUtils.navToMainActivity(getContext(),0);
                                }
                            });
                        }else if(mFriendType == FriendListActivity.FriendType.ATTENTION){
                            empty_image_resId = R.mipmap.common_img_blank_3;
                            actionViewLeft.setText(R.string.find_friend);
                            actionViewLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UINavUtils.navToMainActivity(getContext(),0);
                                }
                            });
                        }
                        // The empty-state picture is drawn as the message view's background, not
                        // as a separate image.
                        messageView.setBackgroundResource(empty_image_resId);

                    }
                });
    }

    @Override
    public void completeRefresh() {
        srlContent.finishRefresh();
    }

    @Override
    public void updateAttentionStatusView(int position, int attentionStatus) {
        // A null item leaves the adapter unchanged, and any exception from the lookup or the
        // update is printed rather than thrown.
        try {
            Friend friend = mFriendAdapter.getItem(position);
            if (friend != null){
                friend.setAttentionStatus(attentionStatus);
                // The updated Friend is passed as the change payload for that one position.
                mFriendAdapter.notifyItemChanged(position,friend);
            }
        }catch (Exception  e){
            e.printStackTrace();
        }
    }
}
