/*
 * Looks up the order-detail activity's views by id under a root view, stores them in the
 * activity's fields, and attaches click listeners that call the activity's handlers. The
 * constructor does all lookups at once and needs the layout already in place. Each view that gets
 * a listener is also kept in one of this class's own fields. unbind() later nulls the activity's
 * fields and removes those listeners. unbind() may run only once per binding; a second call
 * throws.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MallOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; set to null by unbind(), which is how a repeated unbind is
     * detected.
     */
    private MallOrderDetailActivity target;

    /**
     * This and the next five fields hold the views that received a listener, so unbind() can
     * remove exactly those listeners later.
     */
    private View view2131363362;

    private View view2131363259;

    private View view2131363260;

    private View view2131363261;

    private View view2131363262;

    private View view2131363141;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public MallOrderDetailActivity_ViewBinding(MallOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallOrderDetailActivity_ViewBinding(final MallOrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the same instance can be
        // cast, stored and kept for unbind().
        View view;
        target.mTvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'mTvPersonal'", TextView.class);
        target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
        target.mTvPersonalPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'mTvPersonalPhone'", TextView.class);
        // The store name is both a field and a click target, so it goes through findRequiredView
        // plus castView rather than findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName' and method 'onViewClick'");
        target.mTvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        view2131363362 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, so onViewClick can tell the store name apart
                // from the copy view, which shares this handler.
                target.onViewClick(p0);
            }
        });
        target.mRvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRvGoodsList'", RecyclerView.class);
        target.mTvOrderGoodAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_good_amount, "field 'mTvOrderGoodAmount'", TextView.class);
        target.mTvOrderExpressAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_express_amount, "field 'mTvOrderExpressAmount'", TextView.class);
        target.mTvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'mTvOrderTotalAmount'", TextView.class);
        target.mTvBuyersMessage = Utils.findRequiredViewAsType(source, R.id.tv_buyers_message, "field 'mTvBuyersMessage'", TextView.class);
        target.mClLeaveMessage = Utils.findRequiredViewAsType(source, R.id.ic_leave_message, "field 'mClLeaveMessage'", ConstraintLayout.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvGmtCreate = Utils.findRequiredViewAsType(source, R.id.tv_gmtCreate, "field 'mTvGmtCreate'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'mTvPayTime'", TextView.class);
        target.mTvShipmentsTime = Utils.findRequiredViewAsType(source, R.id.tv_shipmentsTime, "field 'mTvShipmentsTime'", TextView.class);
        target.mTvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'mTvCompleteTime'", TextView.class);
        // All four operation views call the same onOperationClick, so the activity must tell them
        // apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_order_operation_1, "field 'mTvOrderOperation1' and method 'onOperationClick'");
        target.mTvOrderOperation1 = Utils.castView(view, R.id.tv_order_operation_1, "field 'mTvOrderOperation1'", TextView.class);
        view2131363259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOperationClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_operation_2, "field 'mTvOrderOperation2' and method 'onOperationClick'");
        target.mTvOrderOperation2 = Utils.castView(view, R.id.tv_order_operation_2, "field 'mTvOrderOperation2'", TextView.class);
        view2131363260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOperationClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_operation_3, "field 'mTvOrderOperation3' and method 'onOperationClick'");
        target.mTvOrderOperation3 = Utils.castView(view, R.id.tv_order_operation_3, "field 'mTvOrderOperation3'", TextView.class);
        view2131363261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOperationClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_operation_4, "field 'mTvOrderOperation4' and method 'onOperationClick'");
        target.mTvOrderOperation4 = Utils.castView(view, R.id.tv_order_operation_4, "field 'mTvOrderOperation4'", TextView.class);
        view2131363262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOperationClick(p0);
            }
        });
        target.mRvExpress = Utils.findRequiredViewAsType(source, R.id.rv_express, "field 'mRvExpress'", RecyclerView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatic = Utils.findRequiredViewAsType(source, R.id.tv_order_static, "field 'tvOrderStatic'", TextView.class);
        target.ivOrderTopBg = Utils.findRequiredViewAsType(source, R.id.iv_order_top_bg, "field 'ivOrderTopBg'", ImageView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPointAmount = Utils.findRequiredViewAsType(source, R.id.tv_point_amount, "field 'tvPointAmount'", TextView.class);
        target.tvThirdPartyAmount = Utils.findRequiredViewAsType(source, R.id.tv_third_party_amount, "field 'tvThirdPartyAmount'", TextView.class);
        target.llThirdPartyAmount = Utils.findRequiredViewAsType(source, R.id.ll_third_party_amount, "field 'llThirdPartyAmount'", LinearLayout.class);
        target.tvThirdTitle = Utils.findRequiredViewAsType(source, R.id.tv_third_title, "field 'tvThirdTitle'", TextView.class);
        target.llPayDetail = Utils.findRequiredViewAsType(source, R.id.ll_pay_detail, "field 'llPayDetail'", LinearLayout.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        // The copy view gets only a listener and no activity field, so unbind() clears its
        // listener but nulls no field for it.
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClick'");
        view2131363141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call it. target is read and cleared first, so a second
     * call finds null and throws before touching any view.
     */
    @Override
    @CallSuper
    public void unbind() {
        MallOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.mTvPersonal = null;
        target.mTvAddressDetails = null;
        target.mTvPersonalPhone = null;
        target.mTvStoreName = null;
        target.mRvGoodsList = null;
        target.mTvOrderGoodAmount = null;
        target.mTvOrderExpressAmount = null;
        target.mTvOrderTotalAmount = null;
        target.mTvBuyersMessage = null;
        target.mClLeaveMessage = null;
        target.mTvOrderNumber = null;
        target.mTvGmtCreate = null;
        target.mTvPayTime = null;
        target.mTvShipmentsTime = null;
        target.mTvCompleteTime = null;
        target.mTvOrderOperation1 = null;
        target.mTvOrderOperation2 = null;
        target.mTvOrderOperation3 = null;
        target.mTvOrderOperation4 = null;
        target.mRvExpress = null;
        target.tvOrderStatus = null;
        target.tvOrderStatic = null;
        target.ivOrderTopBg = null;
        target.tvOrderTime = null;
        target.tvPointAmount = null;
        target.tvThirdPartyAmount = null;
        target.llThirdPartyAmount = null;
        target.tvThirdTitle = null;
        target.llPayDetail = null;
        target.tvIntegral = null;

        // Each anonymous listener captures the activity, so removing the listeners drops the
        // views' last link back to it.
        view2131363362.setOnClickListener(null);
        view2131363362 = null;
        view2131363259.setOnClickListener(null);
        view2131363259 = null;
        view2131363260.setOnClickListener(null);
        view2131363260 = null;
        view2131363261.setOnClickListener(null);
        view2131363261 = null;
        view2131363262.setOnClickListener(null);
        view2131363262 = null;
        view2131363141.setOnClickListener(null);
        view2131363141 = null;
    }
}
