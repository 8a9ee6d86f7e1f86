/*
 * Lets the user search companies by name: a search box, a hint row offering the company name
 * stored in UserInfoManager, and a paged, pull-to-refresh result list. The search button, any
 * keyboard editor action, pull-to-refresh and the hint row all go through the presenter. The
 * presenter answers through showCompanyList, showCompanyHint, hideCompanyHint, fillInSearch and
 * completeRefresh. The last submitted keyword is kept in mKeyword, so pull-to-refresh repeats that
 * query rather than whatever is currently typed. Tapping a result opens that company's information
 * screen by its id.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.company.CompanyInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.KeyboardUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.contentlayout.DefaultStateViewGenerator;
import com.fenlera.xiaolai.widget.contentlayout.StateLayout;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description: 搜索公司
 *
 */
public class SearchCompanyActivity extends BaseStateActivity<SearchCompanyContract.Presenter>
        implements SearchCompanyContract.View {

    /**
     * These views are assigned by SearchCompanyActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable while bound.
     */
    @BindView(R.id.rcv_company)
    RecyclerView rcvCompany;
    @BindView(R.id.srl_company)
    SmartRefreshLayout srlCompany;
    @BindView(R.id.tv_search_company_hint)
    TextView tvCompanyHint;
    @BindView(R.id.ll_search_hint)
    LinearLayout llSearchHint;
    @BindView(R.id.search_keyword)
    EditText mSearchKeyword;
    @BindView(R.id.search)
    Button mSearch;

    /**
     * The last keyword submitted by the search button or set by fillInSearch. Pull-to-refresh
     * re-sends it, so typed but unsubmitted text is not searched. It is null before the first
     * search.
     */
    private String mKeyword;
    private InnerCompanyAdapter mCompanyAdapter;

    @Override
    protected void beforeBindButterKnife() {
        super.beforeBindButterKnife();
        // This is set before the bindings are resolved, so the views in this title bar are present
        // in the decor view that the binding searches.
        getContentLayout().setCustomTitleBar(R.layout.title_common_search);
    }

    @Override
    public SearchCompanyPresenter createPresenter() {
        return new SearchCompanyPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_company;
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected void initView() {
        mSearchKeyword.setHint(R.string.search_company_hint);
        // Every editor action, whatever its actionId, is routed through the search button's click,
        // so keyboard submit and button tap share one path. Returning true consumes the action.
        mSearchKeyword.setOnEditorActionListener((v, actionId, event) -> {
            mSearch.performClick();
            return true;
        });

        // The length cap comes from resources. setFilters replaces any filters already on the
        // field.
        int mMaxLength = getResources().getInteger(R.integer.company_name_max_length);
        InputFilter[] filters = {new InputFilter.LengthFilter(mMaxLength)};
        mSearchKeyword.setFilters(filters);

        mCompanyAdapter = new InnerCompanyAdapter();
        mCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item from getItem is ignored rather than navigated to.
                CompanyInfo item = mCompanyAdapter.getItem(position);
                if (item != null) {
                    UINavUtils.gotoCompanyInformationActivity(getContext(), item.getCompId(), 1);
                }
            }
        });
        rcvCompany.setLayoutManager(new LinearLayoutManager(this));
        // Load-more passes nothing because the presenter keeps the keyword and the next page index
        // itself.
        DataLoadUtils.initLoadMore(rcvCompany, mCompanyAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMoreCompany();
            }
        });

        rcvCompany.setAdapter(mCompanyAdapter);

        // Draws half-dp dividers between rows only, with none before headers or after footers.
        DividerDecoration decoration2 = new DividerDecoration(this, 1, R.color.common_divider_color);
        decoration2.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        decoration2.setFooterDividersEnabled(false);
        decoration2.setHeaderDividersEnabled(false);
        rcvCompany.addItemDecoration(decoration2);
        srlCompany.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with the last submitted keyword. The presenter
                // calls completeRefresh from its response callback to stop the spinner.
                mPresenter.searchCompany(mKeyword, true);
            }
        });

    }

    @Override
    public void fillInSearch(String keyword) {
        // The presenter calls this after it has started a search for keyword. Storing keyword here
        // keeps a later pull-to-refresh consistent with the text shown. Clearing focus and hiding
        // the keyboard leaves the results visible.
        mKeyword = keyword;
        mSearchKeyword.setText(keyword);
        mSearchKeyword.clearFocus();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void showCompanyHint(String companyName) {
        // The hint row and the result list are shown one at a time: this hides the list, and
        // hideCompanyHint reverses it.
        srlCompany.setVisibility(View.GONE);
        llSearchHint.setVisibility(View.VISIBLE);

        tvCompanyHint.setText(companyName);
    }

    @Override
    public void hideCompanyHint() {
        // The presenter calls this on each successful search, so results replace the hint row.
        srlCompany.setVisibility(View.VISIBLE);
        llSearchHint.setVisibility(View.GONE);
    }

    @Override
    public void showCompanyList(List<CompanyInfo> dataList, int currentPage, int totalPage) {
        // currentPage is the page index the presenter requested, reset to 1 on a fresh search.
        // totalPage is the page count from the response. DataLoadUtils applies both to the
        // adapter.
        DataLoadUtils.load(mCompanyAdapter, dataList, currentPage, totalPage, this);
    }

    @Override
    public void completeRefresh() {
        srlCompany.finishRefresh();
    }

    @Override
    protected View generateEmptyView(StateLayout stateLayout) {
        // The empty state keeps only the image and the top tip; the bottom tip and the button are
        // hidden.
        return getDefaultStateViewGenerator().generateCommonViewGroup(stateLayout, R.mipmap.common_img_blank_10, new DefaultStateViewGenerator.ViewConfigurator() {
            @Override
            public void onConfig(DefaultStateViewGenerator rootViewGroup, TextView tvTopTips, TextView tvBottomTips, TextView tvButton) {
                tvBottomTips.setVisibility(View.GONE);
                tvButton.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.tv_search_company_hint, R.id.back, R.id.search})
    public void onViewClick(View v) {
        // One handler serves the three bound clicks. The hint row asks the presenter to search the
        // stored company name, and the presenter then calls fillInSearch.
        switch (v.getId()) {
            case R.id.tv_search_company_hint:
                mPresenter.searchHintCompany();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.search:
                // The typed text becomes the current keyword before searching, so later refreshes
                // and load-more follow it. refresh=true restarts paging at page 1.
                mKeyword = getString(mSearchKeyword);
                mPresenter.searchCompany(mKeyword, true);
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }

    /**
     * Each row shows the company image, the company name and the industry name from its
     * CompanyInfo.
     */
    private static class InnerCompanyAdapter extends BaseQuickAdapter<CompanyInfo, BaseExtendViewHolder> {

        InnerCompanyAdapter() {
            super(R.layout.item_search_company);
        }

        @Override
        protected void convert(BaseExtendViewHolder helper, CompanyInfo item) {
            helper.setImageUrl(R.id.avatar, item.getCompanyImage(), 11, -1, -1);

            helper.setText(R.id.name, item.getCompanyName());
            helper.setText(R.id.desc, item.getIndustryName());
        }
    }
}
