/*
 * Search screen: the user types a query, picks whether to search users or content, and opens the
 * result screen. The screen also lists hot search words and the search history as tappable chips.
 * onCreate resets the mode to users, wires the views and asks the presenter for hot words. Each
 * onResume asks again for the history and moves the mode indicator once layout has run. The
 * presenter answers through showHotSearch, showHistorySearch and showDelHistorySuccess.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.HistoryTitleBean;
import com.fenlera.xiaolai.bean.HotSearchBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.chipslayoutmanager.ChipsLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MVPBaseActivity<SearchContract.View, SearchPresenter> implements SearchContract.View {
    /**
     * Search mode shared with both static adapters: 1 means users and 2 means content. Because it
     * is static, it outlives this activity.
     */
    private static int userContentSelect = 1;
    @BindView(R.id.rb_user)
    RadioButton rbUser;
    @BindView(R.id.rb_content)
    RadioButton rbContent;
    @BindView(R.id.rg_user_content)
    RadioGroup rgUserContent;
    @BindView(R.id.rv_search_title)
    RecyclerView rvSearchTitle;
    @BindView(R.id.iv_del)
    TextView ivDel;
    @BindView(R.id.rv_history_title)
    RecyclerView rvHistoryTitle;
    @BindView(R.id.no_history)
    TextView noHistory;
    @BindView(R.id.rg_indictor)
    View rgIndictor;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_search_cancle)
    LinearLayout llSearchCancle;
    private boolean isAdd = false;
    private TopTopicAdapter adapter;
    private List<HotSearchBean> hotSearchBean;
    private SearchHistoryAdapter historyAdapter;
    private List<HistoryTitleBean> historyTitleBean;
    /**
     * Indicator offset of a quarter of the screen width. It stays 0 until the post in onResume
     * sets it, so a tab switch before then leaves the indicator at translation 0.
     */
    private float dx = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset here because the static field keeps the mode chosen on an earlier visit.
        userContentSelect = 1;
        setTitleBarVisibility(View.GONE);
        ActivityUtils.StatusBarLightMode(this);
        initView();
        historyView();
        selectUserContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.fetchHistorySearch();
        // Posted so it runs after layout. The indicator moves left by dx for users and right by dx
        // for content; for example, a screen 1080 pixels wide gives dx = 270.
        rgUserContent.post(() -> {

            dx = DisplayUtils.getScreenWidth() / 4;
            rgIndictor.setTranslationX(rbUser.isChecked() ? -dx : dx);
        });
    }

    private void initView() {
        etContent.setHint(R.string.search_user);
        // Any editor action, not only the search key, starts a search, and returning true consumes
        // the action.
        etContent.setOnEditorActionListener((view, actionId, event) -> {
            dosearch();
            return true;
        });

        mPresenter.fetchHotSearch();
        // The adapter keeps a reference to this list, so showHotSearch can append to it and then
        // only notify.
        adapter = new TopTopicAdapter(getContext());
        hotSearchBean = new ArrayList<>();
        adapter.setData(hotSearchBean);

        ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(getContext())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();

        rvSearchTitle.setLayoutManager(manager);
        rvSearchTitle.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvSearchTitle.setNestedScrollingEnabled(false);
        rvSearchTitle.setAdapter(adapter);
    }


    private void selectUserContent() {
        // This reads rbUser, not checkedId, so any state where rbUser is unchecked counts as
        // content mode.
        rgUserContent.setOnCheckedChangeListener((group, checkedId) -> {
            if (rbUser.isChecked()) {
                userContentSelect = 1;
                etContent.setHint(R.string.search_user);
                rgIndictor.setTranslationX(-dx);
            } else {
                userContentSelect = 2;
                etContent.setHint(R.string.search_content);
                rgIndictor.setTranslationX(dx);

            }
        }

        );
    }

    @Override
    @OnClick({R.id.ll_search_cancle, R.id.iv_del})
    public void onClick(View v) {
        // The base handling runs first; ids other than the two bound views do nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_search_cancle:
                finish();
                break;
            case R.id.iv_del:
                StatisticManager.onStatisticEvent("Empty_Search_SearchHistory");
                mPresenter.fetchDelHistorySearch();
                break;
        }
    }

    private void dosearch() {
        // Input made only of whitespace is ignored, but the untrimmed text is sent, so "  cat "
        // searches with its spaces.
        if (!etContent.getText().toString().trim().equals("")) {
            UINavUtils.gotoSearchResultActivity(this, etContent.getText().toString(), userContentSelect);
        }
    }

    //设置历史搜索标题
    private void historyView() {
        historyAdapter = new SearchHistoryAdapter(this);
        rvHistoryTitle.setAdapter(historyAdapter);
    }

    @Override
    public void showHotSearch(List<HotSearchBean> hotSearchBean) {
        // This appends rather than replaces, so each call adds to the entries already shown.
        this.hotSearchBean.addAll(hotSearchBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHistorySearch(List<String> searchBean) {
        // Null or empty history shows the placeholder. Otherwise the new list replaces the
        // adapter's data.
        if (searchBean == null || searchBean.size() == 0) {
            rvHistoryTitle.setVisibility(View.GONE);
            noHistory.setVisibility(View.VISIBLE);
        } else {
            rvHistoryTitle.setVisibility(View.VISIBLE);
            noHistory.setVisibility(View.GONE);

            historyAdapter.setData(searchBean);
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDelHistorySuccess() {
        // Only visibility changes here. The adapter keeps its old entries until the next history
        // fetch, which onResume triggers.
        rvHistoryTitle.setVisibility(View.GONE);
        noHistory.setVisibility(View.VISIBLE);
    }

    static
    class TopTopicAdapter extends RecyclerView.Adapter<ViewHolder1> {

        private List<HotSearchBean> mHotSearchBean;
        private Context mContext;

        public TopTopicAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.item_search_title, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder1 holder, int position) {
            final HotSearchBean item = getItem(position);
            holder.tvItemTopic.setText(item.getHotWord());
            holder.itemView.setOnClickListener((v) -> {
                StatisticManager.onStatisticEvent("Click_Search_HotSearch");
                // The static mode is read at tap time, so a chip searches in whichever tab is
                // selected when it is tapped.
                UINavUtils.gotoSearchResultActivity(mContext, item.getHotWord(), userContentSelect);
            });
        }


        @Override
        public int getItemCount() {
            return mHotSearchBean == null ? 0 : mHotSearchBean.size();
        }

        void setData(List<HotSearchBean> data) {
            mHotSearchBean = data;
        }

        HotSearchBean getItem(int position) {
            // Returns null only when no list is set; getItemCount is then 0, so binding never asks
            // for an item.
            return mHotSearchBean == null ? null : mHotSearchBean.get(position);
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

    static class SearchHistoryAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<String> mHistoryTitle;
        private Context mContext;

        public SearchHistoryAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history_title, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final String item = getItem(position);
            holder.tvItemHistory.setText(item);
            holder.itemView.setOnClickListener((v) -> {
                StatisticManager.onStatisticEvent("Click_Search_SearchHistory");
                // Like hot words, a history chip uses the mode in force when it is tapped.
                UINavUtils.gotoSearchResultActivity(mContext, item, userContentSelect);
            });
        }


        @Override
        public int getItemCount() {
            return mHistoryTitle == null ? 0 : mHistoryTitle.size();
        }

        void setData(List<String> data) {
            mHistoryTitle = data;
        }

        String getItem(int position) {
            return mHistoryTitle == null ? null : mHistoryTitle.get(position);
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

    private void hideKeyBoard() {
    }
}
