/*
 * Search screen: it asks the presenter for hot search words and shows them as chips, shows the
 * saved search history, and tracks whether the user or content tab is chosen. Starting a search
 * opens the result screen with the typed text and that choice, then after a delay stores the text
 * at the head of the history. The history list is one object shared by the activity field and its
 * adapter, so edits made through the adapter are what gets written back to shared preferences as a
 * JSON array under the key HISTORY.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.HistoryTitleBean;
import com.fenlera.xiaolai.bean.HotSearchBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.chipslayoutmanager.ChipsLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MVPBaseActivity<SearchContract.View, SearchPresenter>
		implements SearchContract.View {

	/**
	 * 1 means user and 2 means content; being static lets the static nested adapters read it when
	 * an item is tapped and pass it on to the result screen.
	 */
	private static int userContentSelect = 1;
	@BindView(R.id.rb_user)
	RadioButton rbUser;
	@BindView(R.id.rb_content)
	RadioButton rbContent;
	@BindView(R.id.rg_user_content)
	RadioGroup rgUserContent;
	private TopTopicAdapter adapter;
	@BindView(R.id.rv_search_title)
	RecyclerView rvSearchTitle;
	@BindView(R.id.iv_del)
	ImageView ivDel;
	@BindView(R.id.rv_history_title)
	RecyclerView rvHistoryTitle;
	@BindView(R.id.no_history)
	TextView noHistory;
	private List<HotSearchBean> hotSearchBean;
	private List<HistoryTitleBean> historyTitleBean;
	private SearchHistoryAdapter historyAdapter;
	private LinearLayout llBack;
	private EditText etContent;
	private LinearLayout llSearch;
	/**
	 * Set by the delayed save when the typed text already exists in history, so it is reset to
	 * false before each save.
	 */
	private boolean isAdd = false;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The search bar views come from the custom title layout, so they are found by hand here
		// rather than bound with the other fields.
		setCustomTitleView(R.layout.custom_search);
		llBack = (LinearLayout) findViewById(R.id.ll_back);
		etContent = (EditText) findViewById(R.id.et_content);
		llSearch = (LinearLayout) findViewById(R.id.ll_search);
		llBack.setOnClickListener(this);
		llSearch.setOnClickListener(this);
		ivDel.setOnClickListener(this);
		initView();
		historyView();
		selectUserContent();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_search;
	}

	@Override
	public SearchPresenter createPresenter() {
		return new SearchPresenter();
	}

	private void initView() {
		mPresenter.fetchHotSearch();
		adapter = new TopTopicAdapter(getContext());
		// showHotSearch appends to this same list after it is handed to setData, so the adapter
		// sees new words once notifyDataSetChanged runs.
		hotSearchBean = new ArrayList<>();
		adapter.setData(hotSearchBean);
		ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
				.setOrientation(1)
				.build();
		rvSearchTitle.setLayoutManager(chipsLayoutManager);
		rvSearchTitle.setOverScrollMode(View.OVER_SCROLL_NEVER);
		rvSearchTitle.setNestedScrollingEnabled(false);
		rvSearchTitle.setAdapter(adapter);
	}

	@Override
	public void showHotSearch(List<HotSearchBean> hotSearchBeanList) {
		hotSearchBean.addAll(hotSearchBeanList);
		adapter.notifyDataSetChanged();
	}

	private void historyView() {
		historyAdapter = new SearchHistoryAdapter(this);
		historyTitleBean = new ArrayList<>();
		// An empty stored string means no history: the placeholder text is shown and the adapter
		// gets the empty list created above.
		if (!SharedPreferencesUtils.getData("HISTORY", "").equals("")) {
			rvHistoryTitle.setVisibility(View.VISIBLE);
			noHistory.setVisibility(View.GONE);
			String historyTitle = (String) SharedPreferencesUtils.getData("HISTORY","");
			// The parsed list replaces the empty one before setData runs, so the adapter and this
			// field still point at the same list.
			historyTitleBean = JSONArray.parseArray(historyTitle, HistoryTitleBean.class);
		} else {
			rvHistoryTitle.setVisibility(View.GONE);
			noHistory.setVisibility(View.VISIBLE);

		}
		historyAdapter.setData(historyTitleBean);
		rvHistoryTitle.setAdapter(historyAdapter);
	}
	private void selectUserContent() {
		// Reads the current check state once so the value is right before any change event fires.
		userContentSelect = rbUser.isChecked() ? 1 : 2;
		rgUserContent.setOnCheckedChangeListener((radioGroup, i) -> {
			if (rbUser.isChecked()) {
				userContentSelect = 1;
			} else {
				userContentSelect = 2;
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.ll_search:
				// Blank or whitespace-only input does nothing; otherwise the untrimmed text is
				// passed to the result screen and later saved.
				if (!etContent.getText().toString().trim().equals("")) {
					UINavUtils.gotoSearchResultActivity(this, etContent.getText()
							.toString(), userContentSelect);
					isAdd = false;
					saveSearchContent();
				}
				break;
			case R.id.iv_del:
				// Clearing empties the shared list in place so the adapter shows nothing, and
				// stores an empty string so the next launch shows the placeholder.
				rvHistoryTitle.setVisibility(View.GONE);
				noHistory.setVisibility(View.VISIBLE);
				historyTitleBean.clear();
				historyAdapter.notifyDataSetChanged();
				SharedPreferencesUtils.saveData("HISTORY", "");
				break;
		}
	}

	private void saveSearchContent() {
		// Runs one second later on the looper of the calling thread; the text stored is whatever
		// the field holds at that moment, and the field is cleared afterwards.
		new Handler().postDelayed(() -> {
			rvHistoryTitle.setVisibility(View.VISIBLE);
			noHistory.setVisibility(View.GONE);
			// Marks a duplicate if any entry matches exactly, case and spaces included; a
			// duplicate is neither added nor moved.
			for (int i = 0; i < historyTitleBean.size(); i++) {
				if (etContent.getText().toString().equals(historyTitleBean.get(i)
						.getHistoryTitle())) {
					isAdd = true;
				}
			}
			if (!isAdd) {
				historyAdapter.addData(0, new HistoryTitleBean(etContent.getText()
						.toString()));
			}
			// History keeps at most eight entries: with eight stored, a new item at index 0 makes
			// nine, and the oldest, now at index 8, is removed.
			if (historyTitleBean.size() > 8) {
				historyAdapter.removeData(historyTitleBean.size() - 1);
			}
			String historyTitle = JSONArray.toJSONString(historyTitleBean);
			SharedPreferencesUtils.saveData("HISTORY", historyTitle);
			etContent.setText("");

		}, 1000);
	}

	static class TopTopicAdapter extends RecyclerView.Adapter<ViewHolder1> {

		private Context mContext;
		private List<HotSearchBean> mHotSearchBean;

		public TopTopicAdapter(Context context) {
			mContext = context;
		}

		@Override
		public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ViewHolder1(LayoutInflater.from(mContext)
					.inflate(R.layout.item_search_title, parent, false));
		}

		@Override
		public void onBindViewHolder(ViewHolder1 holder, int position) {
			HotSearchBean item = getItem(position);
			holder.tvItemTopic.setText(item.getHotWord());
			holder.itemView.setOnClickListener(view -> {
				// Tapping a hot word searches it directly, without adding it to the history.
				UINavUtils.gotoSearchResultActivity(mContext, item.getHotWord(), userContentSelect);
			});
		}

		@Override
		public int getItemCount() {
			// No data set yet counts as zero rows.
			return mHotSearchBean == null ? 0 : mHotSearchBean.size();
		}

		void setData(List<HotSearchBean> hotSearchBeanList) {
			mHotSearchBean = hotSearchBeanList;
		}

		HotSearchBean getItem(int position) {
			return mHotSearchBean == null ? null : mHotSearchBean.get(position);
		}
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_item_history)
		TextView tvItemHistory;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	static class SearchHistoryAdapter extends RecyclerView.Adapter<ViewHolder> {

		private Context mContext;
		private List<HistoryTitleBean> mHistoryTitle;

		public SearchHistoryAdapter(Context mContext) {
			this.mContext = mContext;
		}


		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history_title, parent, false));
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			HistoryTitleBean item = getItem(position);
			holder.tvItemHistory.setText(item.getHistoryTitle());
			holder.itemView.setOnClickListener(v -> {
				// Tapping an entry searches it again without reordering the history.
				UINavUtils.gotoSearchResultActivity(mContext,item.getHistoryTitle(),userContentSelect);
			});

		}

		@Override
		public int getItemCount() {
			return mHistoryTitle == null ? 0 : mHistoryTitle.size();
		}

		void setData(List<HistoryTitleBean> historyTitleList) {
			mHistoryTitle = historyTitleList;
		}

		HistoryTitleBean getItem(int position) {
			return mHistoryTitle == null ? null : mHistoryTitle.get(position);
		}

		/**
		 * Inserts into the list shared with the activity and animates only that row; setData must
		 * have been given a non-null list first.
		 */
		public void addData(int position, HistoryTitleBean lable) {
			mHistoryTitle.add(position, lable);
			notifyItemInserted(position);
		}

		/**
		 * Removes by index from the same shared list and animates that row out.
		 */
		public void removeData(int position) {
			mHistoryTitle.remove(position);
			notifyItemRemoved(position);
		}
	}

	static class ViewHolder1 extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_item_topic)
		TextView tvItemTopic;

		public ViewHolder1(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
