/*
 * Binds OrderSuccessActivity's views and click handling. It looks up six views under a root view
 * and stores them in the activity's fields. Clicks on the detail row, the home and detail buttons
 * and the title bar's left container are routed to the activity's onClick. Each clickable view is
 * also kept in a field here so that unbind can detach its listener. Every lookup is required, so a
 * layout lacking any of these ids fails at bind time.
 */
package com.fenlera.xiaolai.ui.medicalexamination.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseBarActivity_ViewBinding;

public class OrderSuccessActivity_ViewBinding extends BaseBarActivity_ViewBinding {
    private OrderSuccessActivity target;

    private View llOrderDetailView;
    private View btnGotoHomeView;
    private View btnGotoOrderDetailView;
    private View llBaseLeftTitlebarContainerView;

    @UiThread
    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
        // Without a root view, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
        // The base binding runs first, so its own views are bound before these.
        super(target, source);

        this.target = target;

        target.mLlOrderSuccess = Utils.findRequiredViewAsType(source, R.id.ll_order_success, "field 'mLlOrderSuccess'", LinearLayout.class);
        target.mTvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'mTvOrderCode'", TextView.class);
        target.mTvBundleName = Utils.findRequiredViewAsType(source, R.id.tv_bundle_name, "field 'mTvBundleName'", TextView.class);
        target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);

        View view;
        // This view is both a field and a click target, so it is looked up once, cast for the
        // field and then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_order_detail, "field 'mLlOrderDetail' and method 'onClick'");
        target.mLlOrderDetail = Utils.castView(view, R.id.ll_order_detail, "field 'mLlOrderDetail'", LinearLayout.class);
        llOrderDetailView = view;
        // The debouncing listener drops a click that closely follows another, then hands the view
        // to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mLlOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_goto_home, "method 'onClick'");
        btnGotoHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_goto_order_detail, "method 'onClick'");
        btnGotoOrderDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_base_left_titlebar_container, "method 'onClick'");
        llBaseLeftTitlebarContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderSuccessActivity target = this.target;
        // Calling unbind twice fails here, since the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlOrderSuccess = null;
        target.mTvOrderCode = null;
        target.mTvBundleName = null;
        target.mTvShopAddress = null;
        target.mLlOrderDetail = null;
        target.mLlOperation = null;

        // The listeners are removed so the views no longer hold the activity through the anonymous
        // handlers.
        llOrderDetailView.setOnClickListener(null);
        llOrderDetailView = null;
        btnGotoHomeView.setOnClickListener(null);
        btnGotoHomeView = null;
        btnGotoOrderDetailView.setOnClickListener(null);
        btnGotoOrderDetailView = null;
        llBaseLeftTitlebarContainerView.setOnClickListener(null);
        llBaseLeftTitlebarContainerView = null;

        // The base binding is released last, after this class's own references.
        super.unbind();
    }
}
