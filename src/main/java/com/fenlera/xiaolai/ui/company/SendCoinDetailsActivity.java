/*
 * Shows the staff who received one payment record. The BalanceRecord comes from the intent extra,
 * or from @AutoRestore on recreation. Its trade number goes to the presenter, and its trade time
 * fills the date view. The presenter's result fills the amount, the count line and the adapter.
 * Pull gestures are disabled, while the refresh listener routes pull-down refreshes to
 * fetchRecordStaffInfo.
 */
package com.fenlera.xiaolai.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.company.CropRecordDetailBean;
import com.fenlera.xiaolai.bean.mall.BalanceRecord;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.company.adapter.CropRecordStaffAdapter;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.Locale;

public class SendCoinDetailsActivity extends BaseStateActivity<SendCoinDetailsContract.Presenter> implements SendCoinDetailsContract.View {

    public static final String EXTRA_PAYMENT_RECORD = "paymentRecord";
    /**
     * Gates the restore call in onCreate; it is always true here.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.tv_staff_count)
    TextView tvStaffCount;
    @BindView(R.id.prl_staff)
    PullToRefreshLayout prlStaff;
    @BindView(R.id.rcv_staff)
    RecyclerView rcvStaff;
    @BindView(R.id.tv_points_amount)
    TextView tvPointsAmount;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Payment record shown by this screen; it may be null if the extra was absent.
     */
    @AutoRestore
    BalanceRecord mPaymentRecord;
    private CropRecordStaffAdapter mStaffPointAdapter;

    @Override
    public SendCoinDetailsPresenter createPresenter() {
        // A null record yields an empty trade number rather than a crash, so the request is still
        // made.
        return new SendCoinDetailsPresenter(mPaymentRecord != null ? mPaymentRecord.getTradeNo() : "");
    }

    @Override
    protected void initPreData(Intent intent) {
        // Null when the extra is missing; a non-BalanceRecord extra throws ClassCastException
        // here.
        mPaymentRecord = (BalanceRecord) intent.getSerializableExtra(EXTRA_PAYMENT_RECORD);
    }

    @Override
    protected void initView() {
        // Null-safe: with no record, the date view keeps its layout text.
        updatePaymentRecordViews(mPaymentRecord);
        setTitle("发放详情");
        tvBack.setVisibility(View.GONE);
        tvBtn.setVisibility(View.VISIBLE);
        mStaffPointAdapter = new CropRecordStaffAdapter();
        rcvStaff.setAdapter(mStaffPointAdapter);
        DividerDecoration dividerDecoration = new DividerDecoration(this, 1, R.color.common_divider_color);
        dividerDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        dividerDecoration.setHeaderDividersEnabled(false);
        dividerDecoration.setFooterDividersEnabled(false);
        rcvStaff.addItemDecoration(dividerDecoration);
        // Both gestures are off, so only the programmatic doPullRefreshing call below shows the
        // refresh state.
        prlStaff.setPullDownRefreshEnabled(false);
        prlStaff.setPullUpRefreshEnabled(false);
        // Puts the layout into its refreshing state with a delay of 0; completeRefresh in
        // updateStaffListView ends it.
        prlStaff.doPullRefreshing(true, 0);
        // Pull-up is disabled and its callback is empty; only pull-down reaches the presenter.
        prlStaff.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.fetchRecordStaffInfo();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_send_coin_details;
    }

    private void updatePaymentRecordViews(BalanceRecord balanceRecord) {
        if (balanceRecord == null) {
            return;
        }
        tvDatetime.setText(DateTimeUtils.formatDate(balanceRecord.getTradeTime()));
    }

    @Override
    public void updateStaffListView(CropRecordDetailBean cropRecordBean) {
        // The refresh indicator stops before the data is bound, so it stops even if a later line
        // throws.
        prlStaff.completeRefresh();
        tvPointsAmount.setText(StringUtils.formatCoin(String.valueOf(cropRecordBean.getAmount())));
        // Default locale formatting of the count, e.g. a user count of 3 gives 发放对象（3个）.
        tvStaffCount.setText(String.format(Locale.getDefault(), "发放对象（%d个）", cropRecordBean.getUserCount()));
        mStaffPointAdapter.setNewData(cropRecordBean.getTransferUserVoList());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restoring before super.onCreate sets the saved fields before the base class runs its
        // setup.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            SendCoinDetailsActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper writes first, then the framework saves view state.
        SendCoinDetailsActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
