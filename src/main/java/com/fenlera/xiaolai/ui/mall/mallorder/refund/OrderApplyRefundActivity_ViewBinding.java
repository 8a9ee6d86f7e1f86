/*
 * Connects OrderApplyRefundActivity to its layout. It looks up each annotated view by id, stores
 * it in the activity's field, and routes clicks on the refund-way, reason and submit views to
 * onViewClick through debouncing listeners. unbind reverses all of this. The views that have
 * listeners are also kept in this class so their listeners can be removed later.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.MultiLineWithDoneEditText;

public class OrderApplyRefundActivity_ViewBinding implements Unbinder {
    private OrderApplyRefundActivity target;

    @UiThread
    public OrderApplyRefundActivity_ViewBinding(OrderApplyRefundActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderApplyRefundActivity_ViewBinding(OrderApplyRefundActivity target, View source) {
        this.target = target;

        // The required lookups fail at bind time with the quoted field name if an id is missing
        // from the layout or has the wrong view type.
        target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
        target.mTvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'mTvGoodPrice'", TextView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler. The raw view is kept in
        // viewRefundWay so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_refund_way, "field 'mTvRefundWay' and method 'onViewClick'");
        target.mTvRefundWay = Utils.castView(view, R.id.tv_refund_way, "field 'mTvRefundWay'", TextView.class);
        viewRefundWay = view;
        // A debouncing listener drops rapid repeat clicks, so one tap does not open the dialog
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'mTvRefundReason' and method 'onViewClick'");
        target.mTvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
        viewRefundReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mEtRefundAmount = Utils.findRequiredViewAsType(source, R.id.et_refund_amount, "field 'mEtRefundAmount'", EditText.class);
        target.mEtRefundPhone = Utils.findRequiredViewAsType(source, R.id.et_refund_phone, "field 'mEtRefundPhone'", EditText.class);
        target.mEtRefundMark = Utils.findRequiredViewAsType(source, R.id.et_refund_mark, "field 'mEtRefundMark'", MultiLineWithDoneEditText.class);
        target.mRvRefundPhoto = Utils.findRequiredViewAsType(source, R.id.rv_refund_photo, "field 'mRvRefundPhoto'", RecyclerView.class);
        target.tvMostAmount = Utils.findRequiredViewAsType(source, R.id.tv_most_amount, "field 'tvMostAmount'", TextView.class);
        target.tvIncludeShip = Utils.findRequiredViewAsType(source, R.id.tv_include_ship, "field 'tvIncludeShip'", TextView.class);
        // The submit view is bound only for its click handler; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // unbind runs at most once per binding: a second call finds target already null and
        // throws.
        OrderApplyRefundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGoodName = null;
        target.mTvGoodPrice = null;
        target.mTvOrderNo = null;
        target.mTvOrderTime = null;
        target.mTvRefundWay = null;
        target.mTvRefundReason = null;
        target.mEtRefundAmount = null;
        target.mEtRefundPhone = null;
        target.mEtRefundMark = null;
        target.mRvRefundPhoto = null;
        target.tvMostAmount = null;
        target.tvIncludeShip = null;

        // Removes the click listeners so the views no longer hold handlers that point to the
        // activity, then drops the references.
        viewRefundWay.setOnClickListener(null);
        viewRefundWay = null;
        viewRefundReason.setOnClickListener(null);
        viewRefundReason = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }

    /**
     * Views whose click listeners were set in the constructor, kept only so unbind can clear them.
     */
    private View viewRefundWay;
    private View viewRefundReason;
    private View viewSubmit;
}
