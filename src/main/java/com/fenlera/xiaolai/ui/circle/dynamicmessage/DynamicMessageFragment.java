/*
 * Shows one kind of dynamic message in a pull-to-refresh list and asks DynamicMessagePresenter for
 * pages of it. The message type comes from the fragment arguments, is saved and restored through
 * DynamicMessageFragmentAutoSaveState, and is passed on every fetch. Every request passes true,
 * and so restarts at page 1, except pull-up, which passes false to ask for the next page. Results
 * come back through updateListView and completeRefresh.
 */
package com.fenlera.xiaolai.ui.circle.dynamicmessage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.DynamicMessageBaseAdapter;
import com.fenlera.xiaolai.bean.DynamicMsg;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.ui.message.MessageMainFragment;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.List;

/**
 * 动态消息列表
 */
public class DynamicMessageFragment extends MVPBaseFragment<DynamicMessageContract.View, DynamicMessagePresenter> implements
        DynamicMessageContract.View, MessageMainFragment.MessageRefreshable {

    /**
     * These values go to the server as the "type" parameter. The presenter picks an empty-state
     * image for 1 to 3 only, so type 4 shows no image when its first page is empty.
     */
    public static final int MSG_TYPE_COMMENT = 1;
    public static final int MSG_TYPE_PRAISE = 2;
    public static final int MSG_TYPE_SHARE = 3;
    public static final int MSG_TYPE_FANS = 4;//粉丝变更

    public static final String EXTRA_MESSAGE_TYPE = "messageType";

    // Toggle for restoring the @AutoRestore fields
    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.rcv_message_list)
    RecyclerView rcvMessageList;
    @BindView(R.id.prl_content)
    PullToRefreshLayout prlContent;
    private DynamicMessageBaseAdapter mDynamicMessageBaseAdapter;
    @AutoRestore
    int mMsgType;

    /**
     * Puts the type into the fragment arguments, where onViewCreated reads it back. The arguments
     * are kept when the fragment is recreated.
     */
    public static DynamicMessageFragment newInstance(int msgType) {

        Bundle args = new Bundle();
        args.putInt(EXTRA_MESSAGE_TYPE, msgType);
        DynamicMessageFragment fragment = new DynamicMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dynamic_message;
    }

    @Override
    public DynamicMessagePresenter createPresenter() {
        return new DynamicMessagePresenter();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to MSG_TYPE_COMMENT when the key is absent. getArguments() must already be
        // set, as newInstance does.
        mMsgType = getArguments().getInt(EXTRA_MESSAGE_TYPE, MSG_TYPE_COMMENT);
        mDynamicMessageBaseAdapter = new DynamicMessageBaseAdapter(getActivity());
        rcvMessageList.setAdapter(mDynamicMessageBaseAdapter);
        // Only taps on the nickname or avatar child views react. Both open the personal details
        // page for item.getUserId(); other child views do nothing.
        mDynamicMessageBaseAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            DynamicMsg item = (DynamicMsg) adapter.getItem(position);

            switch (view1.getId()) {
                case R.id.nickname:
                case R.id.avatar:
                    UINavUtils.gotoPersonalDetailsActivity(getActivity(), item.getUserId());
                    break;
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                R.drawable.divider_conversation_list);
        // The divider thickness comes from the dp_1 dimension, converted to whole pixels.
        dividerItemDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_1));
        rcvMessageList.addItemDecoration(dividerItemDecoration);

        // Pull-down passes true, so the presenter resets to page 1 and the adapter data is
        // replaced. Pull-up passes false, so the following page is loaded and appended.
        prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.fetchDynamicMsgList(true, mMsgType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.fetchDynamicMsgList(false, mMsgType);
            }
        });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        showLoadingView();
        mPresenter.fetchDynamicMsgList(true, mMsgType);
    }

    @Override
    public void showNoData(int drawableResId) {
        super.showNoData(drawableResId);
    }

    @Override
    public void showButton(String text) {
    }

    @Override
    public void onLazyEnter(boolean fragmentResumed) {
        if (!fragmentResumed) {
            mPresenter.fetchDynamicMsgList(true, mMsgType);
        }

    }

    @Override
    public void doRefresh() {
        mPresenter.fetchDynamicMsgList(true, mMsgType);
    }

    @Override
    public void updateListView(List<DynamicMsg> msgList, boolean isPullDown) {
        // Pull-down results replace the adapter data through setNewData; pull-up pages are added
        // after the rows already shown through addData.
        if (isPullDown) {
            mDynamicMessageBaseAdapter.setNewData(msgList);
        } else {
            mDynamicMessageBaseAdapter.addData(msgList);
        }

    }

    @Override
    public void completeRefresh() {
        prlContent.completeRefresh();
    }

    /**
     * Makes the same first-page request as doRefresh and pull-down.
     */
    public void refresh() {
        mPresenter.fetchDynamicMsgList(true, mMsgType);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onViewCreated runs before onActivityCreated. Restoring here therefore overwrites the
        // value read from the arguments, and the saved type is the one that later fetches use.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            DynamicMessageFragmentAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // mMsgType is written into outState before the base class adds its own state.
        DynamicMessageFragmentAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
