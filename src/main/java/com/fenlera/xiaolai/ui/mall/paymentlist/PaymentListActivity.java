/*
 * Shows the signed-in user's balance records in a pull-to-refresh list, with pages fetched by
 * PaymentListPresenter. onCreate, the retry hook and a pull-down each ask for the first page with
 * true. A pull-up asks for the next page with false. The presenter answers through
 * updatePaymentRecordListView, which replaces or appends rows, and through completePullRefresh,
 * which ends the refresh indicator. PaymentAdapter renders each PaymentRecord as a row of text,
 * date and signed amount.
 */
package com.fenlera.xiaolai.ui.mall.paymentlist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.PaymentRecord;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.util.List;

public class PaymentListActivity extends MVPBaseActivity<PaymentListContract.View, PaymentListPresenter> implements PaymentListContract.View {


    @BindView(R.id.rcv_data_list)
    RecyclerView rcvDataList;
    @BindView(R.id.prl_content)
    PullToRefreshLayout prlContent;

    private PaymentAdapter mPaymentAdapter;

    @Override
    public PaymentListPresenter createPresenter() {
        return new PaymentListPresenter();
    }


    @Override
    protected int getLayout() {
        return R.layout.layout_common_refresh_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        // The views and adapter must exist before the first fetch, because the presenter's
        // callback writes into mPaymentAdapter.
        initViews();
        mPresenter.fetchRecordList(true);
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Retry reloads from the first page, so the list is rebuilt rather than appended to.
        mPresenter.fetchRecordList(true);
    }

    private void initViews() {
        setStatusBarStype();
        setTitle("收支明细");
        mPaymentAdapter = new PaymentAdapter();
        rcvDataList.setAdapter(mPaymentAdapter);
        // Dividers are 0.5dp high in the shared divider colour, and none is drawn for headers or
        // footers.
        DividerDecoration divider = new DividerDecoration(this, 1, R.color.common_divider_color);
        divider.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        divider.setFooterDividersEnabled(false);
        divider.setHeaderDividersEnabled(false);
        rcvDataList.addItemDecoration(divider);

        prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.fetchRecordList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.fetchRecordList(false);
            }
        });
    }

    @Override
    public void updatePaymentRecordListView(List<PaymentRecord> tempList, boolean isPullDown) {
        // A pull-down result replaces the rows, while a pull-up result is added after the rows
        // already shown. A null list leaves the rows unchanged but still triggers a redraw.
        if (isPullDown) {
            mPaymentAdapter.clear();
        }
        if (tempList != null) {
            mPaymentAdapter.addCollection(tempList);
        }
        mPaymentAdapter.notifyDataSetChanged();
    }

    @Override
    public void completePullRefresh() {
        prlContent.completeRefresh();
    }


    /**
     * Rows come from BaseAdapter's item store, which the activity fills through clear and
     * addCollection.
     */
    static class PaymentAdapter extends BaseAdapter<PaymentRecord> {

        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            PaymentRecord paymentRecord = getItem(position);
            viewHolder.remark.setText(paymentRecord.getBalanceContent());
            // The displayed date format is whatever DateTimeUtils.formatDate produces from the
            // trade time.
            viewHolder.datetime.setText(DateTimeUtils.formatDate(paymentRecord.getTradeTime()));
            // Type 1 gets a leading plus and type 2 a leading minus, each in its own colour. For
            // example, an amount that prints as 12.5 with type 2 reads "-12.5".
            if (paymentRecord.getBalanceType() == 1) {
                viewHolder.amount.setText("+" + paymentRecord.getAmount());
                viewHolder.amount.setTextColor(0xFFFE753D);
            } else if (paymentRecord.getBalanceType() == 2) {
                viewHolder.amount.setText("-" + paymentRecord.getAmount());
                viewHolder.amount.setTextColor(0xFFB7B7B7);
            }
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_payment_record;
        }

        /**
         * Each holder binds its views in its constructor, so every holder made by newViewHolder
         * has all three text views ready before onBindViewHolder.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.remark)
            TextView remark;
            @BindView(R.id.datetime)
            TextView datetime;
            @BindView(R.id.amount)
            TextView amount;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
