/*
 * Shows an order's goods and paid total and lets the user pick one of two refund options before
 * submitting. The order arrives as a serialized DataListBean in the launching intent. onCreate
 * reads it, initView fills the list and price, and the radio group keeps applyStatus in step with
 * the choice. Submitting asks the presenter to file the request. On success the activity returns
 * its launching intent, marked with ISAFTERSALE 1, as RESULT_OK and closes.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.GoodsListAdapterActivity;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

@Deprecated
public class ApplyRefundActivity extends MVPBaseActivity<ApplyRefundContract.View, ApplyRefundPresenter> implements ApplyRefundContract.View {
    /**
     * When true, onCreate hands a non-null saved Bundle to the AutoSaveState helper before the
     * base class runs.
     */
    private static boolean __prototype_z_enable_save_state = true;
    @AutoRestore
    DataListBean dataList;
    private GoodsListAdapterActivity.GoodsListAdapter itemAdapter;
    /**
     * "1" for the plain refund button and "2" for the other. It starts at "1" to match the button
     * checked in initView.
     */
    private String applyStatus = "1";
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.tv_totel_price)
    TextView tvTotelPrice;
    @BindView(R.id.rb_refund)
    RadioButton rbRefund;
    @BindView(R.id.rb_refund_goods)
    RadioButton rbRefundGoods;
    @BindView(R.id.rg_refund_goods)
    RadioGroup rgRefundGoods;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public ApplyRefundPresenter createPresenter() {
        return new ApplyRefundPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only on recreation, because a first launch has a null Bundle and skips this.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            ApplyRefundActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        setTitle(R.string.apply_refund);
        setStatusBarStype();
        // The MDATALIST extra is required: without it dataList is null and initView throws on the
        // first getRealAmount call.
        this.dataList = (DataListBean) getIntent().getSerializableExtra("MDATALIST");
        initView();
    }

    private void initView() {
        StringBuffer mStringBuffer = new StringBuffer("总价：");
        // realAmount must be a numeric string, for example "12.5" parses to 12.5 before
        // formatting. A null value or non-numeric text throws here.
        mStringBuffer.append(TextNumUtils.setTextPrice(Double.parseDouble(this.dataList.getRealAmount())));
        this.tvTotelPrice.setText(mStringBuffer);
        this.itemAdapter = new GoodsListAdapterActivity.GoodsListAdapter(this);
        this.rvGoodsList.setNestedScrollingEnabled(false);
        DividerDecoration dividerDecoration = new DividerDecoration(this, 1, R.color.common_divider_color);
        // Dividers go between rows only, with none after the last row, each one dp_0_5 tall.
        dividerDecoration.setFooterDividersEnabled(false);
        dividerDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.dp_0_5));
        this.rvGoodsList.addItemDecoration(dividerDecoration);
        this.itemAdapter.setData(this.dataList.getOrderGoods());
        this.rvGoodsList.setAdapter(this.itemAdapter);
        // Checked before the listener is attached, so this does not fire it, and applyStatus
        // already holds "1".
        this.rbRefund.setChecked(true);
        // Reads the refund button's state rather than checkedId, so any selection other than
        // rbRefund maps to "2".
        this.rgRefundGoods.setOnCheckedChangeListener((group, checkedId) -> {
            if (this.rbRefund.isChecked()) {
                this.applyStatus = "1";
            } else {
                this.applyStatus = "2";
            }
        });
    }

    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        // Only the submit view is wired to this handler, and other ids are ignored.
        if (v.getId() != R.id.tv_submit) {
            return;
        }
        // The order id comes from the intent-supplied bean, and applyStatus is whichever option
        // was last selected.
        this.mPresenter.fetchApplyRefund(this.dataList.getOrderId(), this.applyStatus);
    }

    @Override
    public void showApplyRefundSuccess() {
        // The caller gets its own launching intent back with ISAFTERSALE 1 and result code -1,
        // which is RESULT_OK.
        Intent intent = getIntent();
        intent.putExtra("ISAFTERSALE", 1);
        setResult(-1, intent);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper writes into the Bundle first, then the base class saves its own state.
        ApplyRefundActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
