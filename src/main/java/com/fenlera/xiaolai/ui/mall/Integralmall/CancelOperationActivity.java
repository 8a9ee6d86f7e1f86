/*
 * Shows an order's goods and total and offers one action chosen by the PAGESTATIC intent extra.
 * Pages 1 and 2 cancel a pending refund and page 3 cancels the order. onCreate reads the page,
 * goods id and serialized order from the intent, then styles the title, status, icon and button
 * for the page, and initView fills the list and price. Submit either confirms through a dialog and
 * calls the presenter's cancel-refund, or calls cancel-order directly. A success callback with
 * redirect true returns the launching intent with ISAFTERSALE 0 and finishes.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.GoodsListAdapterActivity;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.widget.dialog.CustomDialog;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class CancelOperationActivity extends MVPBaseActivity<CancelOperationContract.View, CancelOperationPresenter> implements CancelOperationContract.View {
    /**
     * When true, onCreate hands a non-null saved Bundle to the AutoSaveState helper before the
     * base class runs.
     */
    private static boolean __prototype_z_enable_save_state = true;
    @AutoRestore
    DataListBean dataList;
    /**
     * Sent as the id argument to both cancel requests.
     */
    @AutoRestore
    String goodsId;
    private GoodsListAdapterActivity.GoodsListAdapter itemAdapter;
    /**
     * -1 means no page was chosen: no title, status or button styling is applied, and submit does
     * nothing.
     */
    @AutoRestore
    int pageStatic = -1;
    @BindView(R.id.iv_static)
    ImageView ivStatic;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.tv_static)
    TextView tvStatic;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_totel_price)
    TextView tvTotelPrice;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    @Override
    public CancelOperationPresenter createPresenter() {
        return new CancelOperationPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            CancelOperationActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        // Read after the restore step, so on recreation the intent extras replace any restored
        // values.
        this.pageStatic = getIntent().getIntExtra("PAGESTATIC", -1);
        this.goodsId = getIntent().getStringExtra("GOODSID");
        this.dataList = (DataListBean) getIntent().getSerializableExtra("MDATALIST");
        // Any value other than 1, 2 or 3 skips styling entirely.
        switch (this.pageStatic) {
            // Pages 1 and 2 differ only in title, icon and button colour, and both lead to the
            // cancel-refund flow in onClick.
            case 1:
                setTitle(R.string.order_details);
                this.tvStatic.setText("等待商家确认");
                this.ivStatic.setBackgroundResource(R.mipmap.shop_od_pc);
                this.tvSubmit.setText("取消退款");
                this.tvSubmit.setBackgroundResource(R.color._e44840);
                break;
            case 2:
                setTitle(R.string.refunding);
                this.tvStatic.setText("等待商家确认");
                this.ivStatic.setBackgroundResource(R.mipmap.shop_od_refund);
                this.tvSubmit.setText("取消退款");
                this.tvSubmit.setBackgroundResource(R.color._fe753d);
                break;
            // The order-cancel page, whose submit skips the confirmation dialog.
            case 3:
                setTitle(R.string.cancel_order);
                this.tvStatic.setText("确定取消订单");
                this.ivStatic.setBackgroundResource(R.mipmap.shop_od_cancel);
                this.tvSubmit.setText("确定取消");
                this.tvSubmit.setBackgroundResource(R.color._e44840);
                break;
        }
        setStatusBarStype();
        initView();
    }

    private void initView() {
        StringBuffer mStringBuffer = new StringBuffer("总价：");
        // Same parsing as the refund screen: realAmount such as "30" becomes 30.0, and a null or
        // non-numeric value throws.
        mStringBuffer.append(TextNumUtils.setTextPrice(Double.parseDouble(this.dataList.getRealAmount())));
        this.tvTotelPrice.setText(mStringBuffer);
        this.itemAdapter = new GoodsListAdapterActivity.GoodsListAdapter(this);
        this.rvGoodsList.setNestedScrollingEnabled(false);
        DividerDecoration dividerDecoration = new DividerDecoration(this, 1, R.color.common_divider_color);
        dividerDecoration.setFooterDividersEnabled(false);
        dividerDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.dp_0_5));
        this.rvGoodsList.addItemDecoration(dividerDecoration);
        // The MDATALIST extra must be present, or dataList is null and this screen fails on the
        // price line above.
        this.itemAdapter.setData(this.dataList.getOrderGoods());
        this.rvGoodsList.setAdapter(this.itemAdapter);
    }

    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        // Clicks on other views go to the base class handler instead of being dropped.
        if (v.getId() != R.id.tv_submit) {
            super.onClick(v);
            return;
        }
        switch (this.pageStatic) {
            case 1:
            case 2:
                // The callback receives the tapped button's label, and only the label 确认 starts
                // the request; any other label does nothing here.
                CustomDialog mCustomDialog = new CustomDialog(getContext(), "确认取消退款？", (view, name) -> {
                    if (name.equals("确认")) {
                        this.mPresenter.fetchCancelRefund(this.goodsId);
                    }
                }, R.style.MyDialog);
                // Tapping outside dismisses the dialog without sending a request.
                mCustomDialog.setCanceledOnTouchOutside(true);
                mCustomDialog.show();
                return;
            // Pages outside 1 to 3 ignore the click.
            default:
                return;
            case 3:
                // No confirmation for order cancel, so the request starts immediately with the
                // goods id.
                this.mPresenter.fetchCancelOperation(this.goodsId);
                return;
        }
    }

    @Override
    public void showCancelOperationSuccess(boolean redirect) {
        // With redirect false the screen stays open and no result is set.
        if (redirect) {
            Intent intent = getIntent();
            intent.putExtra("ISAFTERSALE", 0);
            // Result code 1 (RESULT_FIRST_USER) marks an order cancel, while the refund cancel
            // below returns -1 (RESULT_OK), so the caller can tell the two apart.
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public void showCancelRefundSuccess(boolean redirect) {
        if (redirect) {
            Intent intent = getIntent();
            intent.putExtra("ISAFTERSALE", 0);
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cancel_operation;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper gets the Bundle before the base class saves its own state.
        CancelOperationActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
