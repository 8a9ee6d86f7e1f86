package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.BalanceBean;
import com.fenlera.xiaolai.bean.mall.BalanceRecord;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 积分明细: the user's points (INTEGRAL_USER_CP true, from the me tab) or the company's (false,
 * from the company manager), with the records filtered by month or date range and by type through
 * IntegralFilterFragment.
 */
public class PersonalIntegralActivity extends BaseStateActivity<PersonalIntegralContract.Presenter>
        implements PersonalIntegralContract.View, IntegralFilterFragment.OnFragmentInteractionListener {

    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expend)
    TextView tvExpend;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.rcv_data_list)
    RecyclerView rcvDataList;
    @BindView(R.id.fl_filter)
    FrameLayout flFilter;

    private boolean isUser;
    private IntegralFilterFragment mFilterFragment;
    private RecordAdapter mAdapter;
    /**
     * The filter in force, kept so pull-up loads the next page of the same query.
     */
    private long mStartTime;
    private long mEndTime;
    private String[] mYearAndMonth;
    private int mType;

    @Override
    protected void initPreData(Intent intent) {
        isUser = intent.getBooleanExtra("INTEGRAL_USER_CP", true);
    }

    @Override
    public PersonalIntegralContract.Presenter createPresenter() {
        return new PersonalIntegralPresenter(isUser);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_integral;
    }

    @Override
    protected void initView() {
        setTitle(isUser ? R.string.mine_integral : R.string.integral_manager);
        mAdapter = new RecordAdapter();
        rcvDataList.setLayoutManager(new LinearLayoutManager(this));
        rcvDataList.setAdapter(mAdapter);
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The records reload once the account answers (showMineIntegralData).
                mPresenter.fetchAccountFund();
            }
        });
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchRecords(false);
            }
        });
        flFilter.setVisibility(View.GONE);
    }

    private void fetchRecords(boolean isRefresh) {
        mPresenter.fetchBalanceRecord(mStartTime, mEndTime, mYearAndMonth, mType, isRefresh);
    }

    @OnClick(R.id.tv_filter)
    public void onFilterClick(View v) {
        if (mFilterFragment == null) {
            mFilterFragment = IntegralFilterFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_filter, mFilterFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(mFilterFragment).commit();
        }
        flFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // An open filter panel closes first.
        if (mFilterFragment != null && !mFilterFragment.isHidden()) {
            hideFilter();
        } else {
            super.onBackPressed();
        }
    }

    private void hideFilter() {
        getSupportFragmentManager().beginTransaction().hide(mFilterFragment).commit();
    }

    @Override
    public void showMineIntegralData(BalanceBean bean) {
        tvIntegral.setText(TextNumUtils.setTextPrice(bean.getBalance()));
        tvIncome.setText(TextNumUtils.setTextPrice(bean.getIncomeAmount()));
        tvExpend.setText(TextNumUtils.setTextPrice(bean.getExpendAmount()));
        // The records load once the account is known.
        fetchRecords(true);
    }

    @Override
    public void showIntegralManager(List<BalanceRecord> list, boolean isRefresh) {
        srlContent.finishRefresh();
        srlContent.finishLoadMore();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void showNoList(int resId) {
        srlContent.finishRefresh();
        srlContent.finishLoadMore();
        mAdapter.setNewData(null);
        View empty = new View(this);
        empty.setBackgroundResource(resId);
        mAdapter.setEmptyView(empty);
    }

    /**
     * month is "yyyy-MM" from the wheel, or null once the filter was cleared.
     */
    @Override
    public void onMonthSelected(String month, int type) {
        mStartTime = 0;
        mEndTime = 0;
        mYearAndMonth = TextUtils.isEmpty(month) ? null : month.split("-");
        mType = type;
        hideFilter();
        fetchRecords(true);
    }

    @Override
    public void onDaysSelected(long start, long end, int type) {
        mStartTime = start;
        mEndTime = end;
        mYearAndMonth = null;
        mType = type;
        hideFilter();
        fetchRecords(true);
    }

    @Override
    public void onhide(boolean hide) {
        flFilter.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Balance type 1 is income (+), 2 expense (-).
     */
    static class RecordAdapter extends BaseQuickAdapter<BalanceRecord, BaseViewHolder> {

        RecordAdapter() {
            super(R.layout.item_payment_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, BalanceRecord item) {
            helper.setText(R.id.remark, item.getBalanceContent());
            helper.setText(R.id.datetime, DateTimeUtils.formatDate(item.getTradeTime()));
            helper.setText(R.id.amount, (item.getBalanceType() == 1 ? "+" : "-") + TextNumUtils.setTextPrice(item.getAmount()));
        }
    }
}
