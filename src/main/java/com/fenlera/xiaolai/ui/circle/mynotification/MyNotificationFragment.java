/*
 * Shows system notifications in a pull-to-refresh list that the presenter fills page by page.
 * Pulling down, the host's refresh request, a lazy re-entry and the situation-data load all ask
 * for the first page; pulling up asks for the next. The presenter answers through updateListView
 * and completeRefresh. The nested adapter renders each message as time, title and content.
 */
package com.fenlera.xiaolai.ui.circle.mynotification;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.SystemMsg;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.ui.message.MessageMainFragment;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.util.List;

public class MyNotificationFragment extends MVPBaseFragment<MyNotificationContract.View, MyNotificationPresenter> implements MyNotificationContract.View, MessageMainFragment.MessageRefreshable {

	@BindView(R.id.prl_content)
	PullToRefreshLayout prlContent;
	@BindView(R.id.rcv_notification_list)
	RecyclerView rcvNotificationList;
	private SystemMsgAdapter mSystemMsgAdapter;

	public static MyNotificationFragment newInstance() {
		// The arguments bundle is empty, because newInstance takes no parameters.
		Bundle args = new Bundle();
		MyNotificationFragment fragment = new MyNotificationFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public MyNotificationPresenter createPresenter() {
		return new MyNotificationPresenter();
	}

	@Override
	protected void initViews() {
		super.initViews();
		mSystemMsgAdapter = new SystemMsgAdapter();
		rcvNotificationList.setAdapter(mSystemMsgAdapter);
		rcvNotificationList.addItemDecoration(DividerDecoration.getCommonDivider(getContext()));
		// Pulling down passes true, restarting from the first page and clearing the list. Pulling
		// up passes false, so the next page is appended.
		prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
				mPresenter.fetchSystemNotifications(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
				mPresenter.fetchSystemNotifications(false);
			}
		});
	}

	@Override
	public boolean isLazyLoad() {
		return true;
	}

	@Override
	public void onLazyEnter(boolean enterFirst) {
		// Only re-entries refetch here; when enterFirst is true this method does nothing.
		if (!enterFirst) {
			mPresenter.fetchSystemNotifications(true);
		}
	}

	@Override
	public void doRefresh() {
		mPresenter.fetchSystemNotifications(true);
	}

	@Override
	protected void onSituationData() {
		super.onSituationData();
		// The loading view is shown before the first-page fetch, and the presenter's
		// completeLoading or error views replace it.
		showLoadingView();
		mPresenter.fetchSystemNotifications(true);
	}

	@Override
	public void updateListView(List<SystemMsg> list, boolean isRefresh) {
		// Clearing first makes a refresh replace the list rather than extend it. For example, with
		// 20 rows shown, pulling down and receiving 20 rows leaves 20, not 40.
		if (isRefresh) {
			mSystemMsgAdapter.clear();
		}
		// A null list still lets a refresh empty the adapter and notify it.
		if (list != null) {
			mSystemMsgAdapter.addCollection(list);
		}
		// A full notify is used because rows may have been both removed and added in one call.
		mSystemMsgAdapter.notifyDataSetChanged();
	}

	@Override
	public void completeRefresh() {
		prlContent.completeRefresh();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_my_notification;
	}

	static class SystemMsgAdapter extends BaseAdapter<SystemMsg> {

		@Override
		public RecyclerView.ViewHolder newViewHolder(View v, int viewType) {
			return new ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ViewHolder viewHolder = (ViewHolder) holder;
			SystemMsg systemMsg = getItem(position);
			// The push time is formatted by DateTimeUtils.formatMessageLastTime for the row's time
			// label.
			String time = DateTimeUtils.formatMessageLastTime(systemMsg.getPushTime());
			viewHolder.time.setText(time);
			viewHolder.title.setText(systemMsg.getNoticeTitle());
			viewHolder.content.setText(systemMsg.getNoticeContent());
		}

		@Override
		public int getItemLayoutId(int viewType) {
			return R.layout.item_my_notification;
		}

		static class ViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.time)
			TextView time;
			@BindView(R.id.title)
			TextView title;
			@BindView(R.id.content)
			TextView content;

			ViewHolder(View itemView) {
				super(itemView);
				// The three text views are looked up once per holder, so onBindViewHolder only
				// sets text on rebinding.
				ButterKnife.bind(this, itemView);
			}
		}
	}
}
