/*
 * Lets the user search staff by keyword and shows a paged, pull-to-refresh list of results through
 * StaffAdapter. The keyboard's search action, the search button and pull-to-refresh all hand
 * mKeyword to the presenter with refresh=true, and load-more asks for the next page. The presenter
 * answers through showStaffList and completeRefreshing. Rows are clickable only when the manager
 * flag from the launch intent is true; a tap then opens that staff member's profile points screen.
 */
package com.fenlera.xiaolai.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.company.adapter.StaffAdapter;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.KeyboardUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description: 搜索员工
 *
 */
public class SearchStaffActivity extends BaseStateActivity<SearchStaffContract.Presenter>
        implements SearchStaffContract.View {

    /**
     * The extra key shared by newIntent and initPreData; both must use it for the flag to arrive.
     */
    private static final String KEY_IS_MANAGER = "IS_MANAGER";

    @BindView(R.id.rcv_data_list)
    RecyclerView mRcvDataList;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    @BindView(R.id.search_keyword)
    EditText mSearchKeyword;

    private StaffAdapter mStaffAdapter;
    /**
     * The last submitted keyword, which pull-to-refresh re-sends, so unsubmitted text is ignored.
     * It is null before the first search.
     */
    private String mKeyword;
    /**
     * Set from the intent in initPreData. initView reads it once, so the row click listener is
     * attached or not at that point.
     */
    private boolean mIsManager;

    /**
     * Builds an explicit intent from the package and class names; the caller still has to start
     * it.
     */
    public static Intent newIntent(boolean isManager) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getPackageNameStatic(), SearchStaffActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_MANAGER, isManager);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public SearchStaffPresenter createPresenter() {
        return new SearchStaffPresenter();
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        // A missing extra counts as non-manager, so rows are not clickable.
        mIsManager = intent.getBooleanExtra(KEY_IS_MANAGER, false);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_common_smart_refresh_list;
    }

    @Override
    protected void beforeBindButterKnife() {
        super.beforeBindButterKnife();
        getContentLayout().setCustomTitleBar(R.layout.title_common_search);
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected void initView() {
        mSearchKeyword.setHint(R.string.search_staff_hint);
        // The keyword length cap comes from resources. setFilters replaces any existing filters.
        mSearchKeyword.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.staff_name_max_length))
        });
        mSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH triggers a search. Other actions return false, so the
                // field's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // This path searches without hiding the keyboard or clearing focus, unlike the
                    // search button.
                    mKeyword = getString(v);
                    mPresenter.searchByKeyword(mKeyword, true);
                    return true;
                }
                return false;
            }
        });
        // Puts focus in the search box when the screen opens.
        mSearchKeyword.requestFocus();

        mStaffAdapter = new StaffAdapter();
        // 是否是管理者
        if (mIsManager) {
            // Non-managers get no listener at all, so tapping a row does nothing.
            mStaffAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A null item is ignored. The profile screen receives both the company id and
                    // the user id from the row.
                    StaffInfo item = mStaffAdapter.getItem(position);
                    if (item != null) {
                        UINavUtils.navToStaffProfilePoints(SearchStaffActivity.this, item.getCompId(), item.getUserId());
                    }
                }
            });
        }

        mRcvDataList.setLayoutManager(new LinearLayoutManager(this));
        // Load-more hands paging to the presenter, which keeps the keyword and page.
        DataLoadUtils.initLoadMore(mRcvDataList, mStaffAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMore();
            }
        });
        mRcvDataList.setAdapter(mStaffAdapter);

        // Draws half-dp dividers between rows, with none around headers or footers.
        DividerDecoration decoration = new DividerDecoration(this, 1,
                R.color.common_divider_color);
        decoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        decoration.setHeaderDividersEnabled(false);
        decoration.setFooterDividersEnabled(false);
        mRcvDataList.addItemDecoration(decoration);

        mSrlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at the first page with the last submitted keyword.
                mPresenter.searchByKeyword(mKeyword, true);
            }
        });
    }

    @Override
    public void showStaffList(List<StaffInfo> dataList, int currentPage, int totalPage) {
        // currentPage and totalPage come from the presenter; DataLoadUtils applies the page to the
        // adapter.
        DataLoadUtils.load(mStaffAdapter, dataList, currentPage, totalPage, this);
    }

    @Override
    public void completeRefreshing() {
        mSrlContent.finishRefresh();
    }

    @OnClick({R.id.back, R.id.search})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.search:
                // Hides the keyboard and drops focus before reading the text, then submits it as a
                // fresh search.
                KeyboardUtils.hideSoftInput(this);
                mSearchKeyword.clearFocus();
                mKeyword = getString(mSearchKeyword);
                mPresenter.searchByKeyword(mKeyword, true);
                break;
        }
    }
}
