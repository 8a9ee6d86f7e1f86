/*
 * Shows the paged list of coin payouts to one staff member. The staff id arrives as an intent
 * extra, is saved and restored when the activity is recreated, and is given to the presenter when
 * the presenter is created. Pull-to-refresh and load-more both call fetchRecordList. Results come
 * back through updatePaymentRecordListView, which replaces the adapter data on refresh and appends
 * to it on load-more.
 */
package com.fenlera.xiaolai.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.company.StaffCoinRecord;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.company.adapter.StaffRecordAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.List;

public class StaffCoinRecordsActivity extends BaseStateActivity<StaffCoinRecordsContract.Presenter>
        implements StaffCoinRecordsContract.View {

    /**
     * Intent extra key holding the staff id that initPreData reads.
     */
    public static final String EXTRA_STAFF_ID = "staffId";
    /**
     * Checked in onCreate before restoring saved fields; when false, mStaffId is not taken from
     * the saved bundle.
     */
    private static boolean __prototype_z_enable_save_state = true;

    /**
     * Filled either from the intent or from saved state; the presenter is built with whatever
     * value it holds at that moment.
     */
    @AutoRestore
    String mStaffId;

    private StaffRecordAdapter mPaymentAdapter;

    @BindView(R.id.rcv_data_list)
    RecyclerView rcvDataList;
    @BindView(R.id.prl_content)
    SmartRefreshLayout prlContent;

    @NonNull
    @Override
    public StaffCoinRecordsPresenter createPresenter() {
        // The presenter keeps this id and sends it with every request, so mStaffId must already be
        // set here by initPreData or by the restore in onCreate.
        return new StaffCoinRecordsPresenter(mStaffId);
    }

    @Override
    protected void initPreData(Intent intent) {
        mStaffId = intent.getStringExtra(EXTRA_STAFF_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // restore mStaffId before the presenter is created
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            StaffCoinRecordsActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("发放记录");
        mPaymentAdapter = new StaffRecordAdapter();
        rcvDataList.setAdapter(mPaymentAdapter);
        DividerDecoration dividerDecoration = new DividerDecoration(this,
                RecyclerView.VERTICAL,
                R.color.common_divider_color);
        // The divider is dp_0_5 pixels high, and no divider is drawn around header or footer rows.
        dividerDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        dividerDecoration.setFooterDividersEnabled(false);
        dividerDecoration.setHeaderDividersEnabled(false);
        rcvDataList.addItemDecoration(dividerDecoration);

        prlContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes false, so the returned page is appended; onRefresh below passes
                // true, so the page replaces the list.
                mPresenter.fetchRecordList(mStaffId, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.fetchRecordList(mStaffId, true);
            }
        });
    }

    @Override
    public void updatePaymentRecordListView(List<StaffCoinRecord> staffPaymentRecordList, boolean isPullDown) {
        // Both indicators are stopped before the null check, so an empty load-more page, which the
        // presenter reports as null, still ends the spinner.
        prlContent.finishRefresh();
        prlContent.finishLoadMore();
        // null means there is nothing to add; the adapter keeps its current items.
        if (staffPaymentRecordList == null) {
            return;
        }
        if (isPullDown) {
            mPaymentAdapter.setNewData(staffPaymentRecordList);
        } else {
            mPaymentAdapter.addData(staffPaymentRecordList);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company_staff_coin_records;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        StaffCoinRecordsActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
