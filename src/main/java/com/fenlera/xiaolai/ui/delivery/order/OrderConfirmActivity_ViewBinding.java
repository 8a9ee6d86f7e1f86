/*
 * Connects OrderConfirmActivity's fields and click handler to its layout. The constructor finds
 * each required view by id and assigns it to the activity's field. It gives the receiver block,
 * the empty-address prompt and the pay button a debounced listener that forwards to onViewClick.
 * unbind clears the fields and listeners, and a second unbind throws.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. Null marks the bindings as cleared.
     */
    private OrderConfirmActivity target;

    @UiThread
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has another type. The quoted text
        // names the field in that error.
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'mTvUserMobile'", TextView.class);
        target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
        // Clickable views are found as plain Views first, so they can be kept below and have their
        // listeners removed in unbind.
        View clUserInfo = Utils.findRequiredView(source, R.id.cl_user_info, "field 'mClUserInfo' and method 'onViewClick'");
        target.mClUserInfo = Utils.castView(clUserInfo, R.id.cl_user_info, "field 'mClUserInfo'", ConstraintLayout.class);
        clUserInfoView = clUserInfo;
        // The debouncing listener suppresses clicks that come in quick succession before handing
        // the view to onViewClick.
        clUserInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        View tvAddress = Utils.findRequiredView(source, R.id.tv_address_empty, "field 'mTvAddressEmpty' and method 'onViewClick'");
        target.mTvAddressEmpty = Utils.castView(tvAddress, R.id.tv_address_empty, "field 'mTvAddressEmpty'", TextView.class);
        tvAddressEmptyView = tvAddress;
        tvAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.mIvShopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_shop_avatar, "field 'mIvShopAvatar'", ImageView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mRvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRvGoodsList'", RecyclerView.class);
        target.mRvExtra = Utils.findRequiredViewAsType(source, R.id.rv_extra, "field 'mRvExtra'", RecyclerView.class);
        target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
        target.mEtUserMessage = Utils.findRequiredViewAsType(source, R.id.et_user_message, "field 'mEtUserMessage'", EditText.class);
        target.mTvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'mTvOrderTotalAmount'", TextView.class);
        View btnPay = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClick'");
        target.mBtnPay = Utils.castView(btnPay, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        btnPayView = btnPay;
        btnPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmActivity target = this.target;
        // A second call fails rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity's views be released.
        target.mTvUserName = null;
        target.mTvUserMobile = null;
        target.mTvUserAddress = null;
        target.mClUserInfo = null;
        target.mTvAddressEmpty = null;
        target.mIvShopAvatar = null;
        target.mTvShopName = null;
        target.mRvGoodsList = null;
        target.mRvExtra = null;
        target.mTvTotalAmount = null;
        target.mEtUserMessage = null;
        target.mTvOrderTotalAmount = null;
        target.mBtnPay = null;

        // Listeners come off the kept views so they no longer reach the activity.
        clUserInfoView.setOnClickListener(null);
        clUserInfoView = null;
        tvAddressEmptyView.setOnClickListener(null);
        tvAddressEmptyView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View clUserInfoView;
    private View tvAddressEmptyView;
    private View btnPayView;
}
