/*
 * Shows the company's points income and expense records in a pull-to-refresh list. The first page
 * loads on create and again on onSituationData; a pull down reloads with isRefresh true, and a
 * pull up asks for more with false. The presenter answers through updatePaymentRecordListView,
 * which clears the adapter only on refresh, and through completePullRefresh, which ends the
 * refresh animation. Tapping an expense row (balance type 2) opens the transfer details screen.
 */
package com.fenlera.xiaolai.ui.company;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.BalanceRecord;
import com.fenlera.xiaolai.bean.mall.PaymentRecord;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.TitleBarUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.util.List;

/**
 * note:公司积分账户列表
 */
public class CompanyPointsRecordsActivity extends MVPBaseActivity<CompanyPointsRecordsContract.View, CompanyPointsRecordsPresenter> implements
        CompanyPointsRecordsContract.View {

    @BindView(R.id.rcv_data_list)
    RecyclerView rcvDataList;
    @BindView(R.id.prl_content)
    PullToRefreshLayout prlContent;
    private RecordAdapter mPaymentAdapter;

    @Override
    public CompanyPointsRecordsPresenter createPresenter() {
        return new CompanyPointsRecordsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base activity's
        // onCreate runs.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        // initViews creates mPaymentAdapter and the refresh listener, so it has to run before the
        // first fetch whose result is written into that adapter.
        initViews();
        mPresenter.fetchRecordList(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_common_refresh_list;
    }


    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Reloads from the start with isRefresh true, the same as a pull down.
        mPresenter.fetchRecordList(true);
    }

    private void initViews() {
        TitleBarUtils.setWhiteTitleBarTheme(this);
        setTitle("收支明细");
        mPaymentAdapter = new RecordAdapter();
        mPaymentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(rcvDataList) {
            @Override
            public void onItemClick(View childView, int position) {
                // Skips clicks whose position is RecyclerView.NO_POSITION (-1), which cannot index
                // the adapter.
                if (position != RecyclerView.NO_POSITION) {
                    PaymentRecord paymentRecord = mPaymentAdapter.getItem(position);//点击跳转转赠详情
                    // Only type 2 rows open details; tapping a type 1 row does nothing, which
                    // matches the arrow being hidden on those rows in onBindViewHolder.
                    if (2 == paymentRecord.getBalanceType()) {
                        // The details screen reads a BalanceRecord (its trade number and time)
                        // under "paymentRecord", as UINavUtils.navToSendCoinDetailsActivity puts it.
                        BalanceRecord balanceRecord = new BalanceRecord();
                        balanceRecord.setTradeNo(paymentRecord.getTradeNo());
                        balanceRecord.setTradeTime(paymentRecord.getTradeTime());
                        UINavUtils.navToSendCoinDetailsActivity(CompanyPointsRecordsActivity.this, balanceRecord);
                    }
                }
            }
        });
        rcvDataList.setAdapter(mPaymentAdapter);

        DividerDecoration decoration = new DividerDecoration(this, 1, R.color.common_divider_color);
        decoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        // Dividers are drawn only between rows, not after a header or before a footer.
        decoration.setFooterDividersEnabled(false);
        decoration.setHeaderDividersEnabled(false);
        rcvDataList.addItemDecoration(decoration);

        int padding = getResources().getDimensionPixelSize(R.dimen.dp_6);
        // The cast requires rcvDataList to sit directly inside a RelativeLayout in
        // layout_common_refresh_list; any other parent throws ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rcvDataList.getLayoutParams();
        params.topMargin = padding;
        // Setting the params again makes the list lay out with the new top margin.
        rcvDataList.setLayoutParams(params);

        prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshLayout) {
                mPresenter.fetchRecordList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshLayout) {
                mPresenter.fetchRecordList(false);
            }
        });
    }

    //刷新收支记录列表
    @Override
    public void updatePaymentRecordListView(List<PaymentRecord> recordList, boolean isRefresh) {
        // Refresh replaces the rows, while load-more appends: a refresh with 10 records leaves 10
        // rows, and a following load-more of 10 makes 20.
        if (isRefresh) {
            mPaymentAdapter.clear();
        }
        // A null list adds nothing. After a refresh that leaves the list empty; otherwise the
        // current rows stay.
        if (recordList != null) {
            mPaymentAdapter.addCollection(recordList);
        }
        // A whole-list notify covers both the clear and the append.
        mPaymentAdapter.notifyDataSetChanged();
    }

    @Override
    public void completePullRefresh() {
        prlContent.completeRefresh();
    }

    static class RecordAdapter extends BaseAdapter<PaymentRecord> {

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_enterprise_points_record;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
            ViewHolder holder = (ViewHolder) baseHolder;
            PaymentRecord paymentRecord = getItem(position);

            // Every row shares the one listener object held by the adapter, and it is set again on
            // each bind.
            holder.itemView.setOnClickListener(mOnItemClickListener);
            holder.remark.setText(paymentRecord.getBalanceContent());
            holder.datetime.setText(DateTimeUtils.formatDate(paymentRecord.getTradeTime()));
            // The sign and colour of the amount follow the balance type, and the arrow shows only
            // on type 2 rows, the ones that open details when tapped.
            if (paymentRecord.getBalanceType() == 1) {//收入
                holder.amount.setText("+" + StringUtils.formatCoin(paymentRecord.getAmount()));
                holder.amount.setTextColor(0xFFFE753D);//微红色
                holder.arrow.setVisibility(View.INVISIBLE);
            } else if (paymentRecord.getBalanceType() == 2) {//支出
                holder.amount.setText("-" + StringUtils.formatCoin(paymentRecord.getAmount()));
                holder.amount.setTextColor(0xFFB7B7B7);//微灰色
                holder.arrow.setVisibility(View.VISIBLE);
            }

        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.remark)
            TextView remark;
            @BindView(R.id.datetime)
            TextView datetime;
            @BindView(R.id.amount)
            TextView amount;
            @BindView(R.id.arrow)
            ImageView arrow;

            ViewHolder(View itemView) {
                super(itemView);
                // Fills the four annotated fields through the matching ViewHolder binding class,
                // once for each holder created.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
