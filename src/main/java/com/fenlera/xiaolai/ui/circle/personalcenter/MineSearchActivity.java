/*
 * Screen for searching among followed users, built on the state-layout base activity with a custom
 * title bar holding the search field. Button clicks and list events are forwarded to
 * MineSearchPresenter, which calls back with result pages and follow outcomes. Results fill a
 * FriendAdapter in attention mode; the adapter pages through load-more and can follow or unfollow
 * a row in place. Pull-to-refresh stays disabled until the first result page arrives, so a refresh
 * always has a keyword to repeat.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.personal.FriendAdapter;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.circle.Friend;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.circle.friend.FriendListActivity;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.KeyboardUtils;
import com.fenlera.xiaolai.widget.ConcernLayout;
import com.fenlera.xiaolai.widget.contentlayout.DefaultStateViewGenerator;
import com.fenlera.xiaolai.widget.contentlayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MineSearchActivity extends BaseStateActivity<MineSearchContract.Presenter> implements MineSearchContract.View {

	@BindView(R.id.rcv_data_list)
	RecyclerView mRcvDataList;
	@BindView(R.id.srl_content)
	SmartRefreshLayout mSrlContent;
	@BindView(R.id.et_content)
	EditText mEtContent;
	private FriendAdapter mFriendAdapter;

	/**
	 * The target is set by package and class name instead of a Context, so callers can build the
	 * intent without one.
	 */
	public static Intent newIntent() {
		Intent intent = new Intent();
		intent.setClassName(MyApplication.getPackageNameStatic(), MineSearchActivity.class.getName());
		return intent;
	}

	@Override
	public MineSearchPresenter createPresenter() {
		return new MineSearchPresenter();
	}

	@Override
	protected int getLayout() {
		return R.layout.layout_common_smart_refresh_list;
	}

	@Override
	protected int getDefaultState() {
		return 0;
	}

	@Override
	protected void beforeBindButterKnife() {
		super.beforeBindButterKnife();

		// The title bar is installed before views are bound, so any views its layout supplies
		// exist when the binding looks them up.
		getContentLayout().setCustomTitleBar(R.layout.ustom_mine_search);
	}

	/**
	 * The empty-result view reuses the common blank layout with its own image, and hides the
	 * secondary tip and the button.
	 */
	@Override
	protected View generateEmptyView(StateLayout stateLayout) {
		return getDefaultStateViewGenerator()
			.generateCommonViewGroup(stateLayout, R.mipmap.common_img_blank_3, new DefaultStateViewGenerator
				.ViewConfigurator() {
				@Override
				public void onConfig(DefaultStateViewGenerator generator, TextView tvTips, TextView tvSecondTips,
				                     TextView tvBtn) {
					tvSecondTips.setVisibility(View.GONE);
					tvBtn.setVisibility(View.GONE);
				}
			});
	}

	@Override
	public void initView() {
		mFriendAdapter = new FriendAdapter(FriendListActivity.FriendType.ATTENTION);

		mRcvDataList.setLayoutManager(new LinearLayoutManager(this));
		mRcvDataList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
		mRcvDataList.setAdapter(mFriendAdapter);

		// The adapter passes the row index as the click payload. A missing item or attention
		// status 4 is ignored. Status 3 sends follow type 1 and any other status sends 2; for
		// example, a row with status 3 at index 5 calls followUser(id, 1, 5).
		mFriendAdapter.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
			@Override
			public void onClicked(View v, boolean concerned, @Nullable Object object) {
				if (object instanceof Integer) {
					int clickIndex = (int) object;
					Friend f = mFriendAdapter.getItem(clickIndex);
					if (f == null || f.getAttentionStatus() == 4) {
						return;
					}
					mPresenter.followUser(f.getUserId(), f.getAttentionStatus() == 3 ? 1 : 2, clickIndex);
				}
			}
		});

		// Each load-more request asks the presenter for the next page of the current keyword.
		DataLoadUtils.initLoadMore(mRcvDataList, mFriendAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				mPresenter.loadMoreResult();
			}
		});

		// Pull-to-refresh is off at first, because the presenter ignores a refresh until a keyword
		// has been searched.
		mSrlContent.setEnableRefresh(false);
		mSrlContent.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				mPresenter.searchByRefresh();
			}
		});
	}

	/**
	 * The first result page turns refresh on. DataLoadUtils receives the page index and page count
	 * to decide between replacing and appending rows, and whether more pages remain.
	 */
	@Override
	public void showSearchResult(List<Friend> data, int pageIndex, int pageCount) {
		mSrlContent.setEnableRefresh(true);
		DataLoadUtils.load(mFriendAdapter, data, pageIndex, pageCount, this);
	}

	/**
	 * The server's returned status is written into the row. The non-null payload lets the adapter
	 * rebind only the part that changed instead of the whole row.
	 */
	@Override
	public void followSuccess(int followStatus, int clickIndex) {
		mFriendAdapter.getData().get(clickIndex).setAttentionStatus(followStatus);
		mFriendAdapter.notifyItemChanged(clickIndex, true);
	}

	@Override
	public void followFailed(int clickIndex) {

	}

	@Override
	public void completeRefresh() {
		mSrlContent.finishRefresh();
	}

	/**
	 * Search hides the keyboard before sending the field text. Empty text is rejected by the
	 * presenter, not here.
	 */
	@OnClick({
		R.id.ll_back,
		R.id.ll_search
	})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.ll_search:
				KeyboardUtils.hideSoftInput(this);
				mPresenter.searchByClick(getString(mEtContent));
				break;
		}
	}
}
