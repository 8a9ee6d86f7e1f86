/*
 * Screen where the buyer enters return-shipping details (courier company, tracking number, phone
 * and note) for an after-sale record. The record id arrives through the Intent built by newIntent
 * and is handed to the presenter in onCreate. The submit button passes the four trimmed-to-string
 * inputs to the presenter. The presenter reports either a validation message, shown as a toast, or
 * success, which shows a toast and closes the screen. The photo list is configured as a wrapping
 * flex grid with a delete option.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.refund;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.CommonImageAdapter;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.MultiLineWithDoneEditText;

public class OrderRefundExpressActivity extends MVPBaseActivity<OrderRefundExpressContract.View, OrderRefundExpressPresenter> implements OrderRefundExpressContract.View {

    @BindView(R.id.et_refund_express_no)
    EditText mEtRefundExpressNo;

    @BindView(R.id.et_refund_phone)
    EditText mEtRefundPhone;

    @BindView(R.id.et_refund_mark)
    MultiLineWithDoneEditText mEtRefundMark;

    @BindView(R.id.et_refund_express_company)
    EditText mEtRefundExpressCompany;

    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    private CommonImageAdapter mCommonImageAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_mall_order_refund_express;
    }

    private final static String EXTRA_AFTER_ID = "EXTRA_AFTER_ID";

    /**
     * The id is stored as an int extra, and onCreate reads it back with default 0 when it is
     * absent.
     */
    public static Intent newIntent(int afterId) {
        Intent intent = new Intent();
        // Targets this class by package name and class name, so callers need no Context to build
        // the Intent.
        intent.setClassName(MyApplication.getInstance().getPackageName(), OrderRefundExpressActivity.class.getName());
        intent.putExtra(EXTRA_AFTER_ID, afterId);
        return intent;
    }

    @Override
    public OrderRefundExpressPresenter createPresenter() {
        return new OrderRefundExpressPresenter();
    }

    @Override
    public void argsInvalidate(String errorMsg) {
        ToastUtils.showMessageShort(errorMsg);
    }

    @Override
    public void fillSuccess() {
        ToastUtils.showMessageShort("退货信息填写成功");
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Runs after super.onCreate, which the presenter must already exist by.
        mPresenter.setAfterId(getIntent().getIntExtra(EXTRA_AFTER_ID, 0));
    }


    private void initView() {
        setTitle(R.string.edit_refund_info);
        mCommonImageAdapter = new CommonImageAdapter(getSupportFragmentManager());
        mCommonImageAdapter.setAddDrawableRes(R.mipmap.mine_icon_voucher);
        mCommonImageAdapter.setShowDelete(true);
        // Auto-measure lets the flex layout report its wrapped height inside a scrolling parent.
        rvPhoto.setLayoutManager(new FlexboxLayoutManager(getContext()) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        rvPhoto.setAdapter(mCommonImageAdapter);
        // Leaves scrolling to the outer container so the grid does not scroll on its own.
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // No right spacing after the last item
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = 0;
                } else {
                    // Every item except the last gets an 8dp right gap.
                    outRect.right = (int) ResUtils.getDimens(R.dimen.dp_8);
                }
            }
        });
    }


    @OnClick(R.id.tv_submit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Argument order is company, number, phone, note, matching
                // submitRefundExpressInfo's parameters.
                mPresenter.submitRefundExpressInfo(
                        getString(mEtRefundExpressCompany),
                        getString(mEtRefundExpressNo),
                        getString(mEtRefundPhone),
                        getString(mEtRefundMark)
                );
                break;

        }
    }
}
