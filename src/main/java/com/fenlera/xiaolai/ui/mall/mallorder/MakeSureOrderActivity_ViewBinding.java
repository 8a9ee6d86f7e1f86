/*
 * Looks up the order-confirmation layout's views and stores them in the fields of
 * MakeSureOrderActivity. Three of those views (the two address rows and the pay button) also get
 * click listeners that forward to the activity's single onClick. The constructor must run once,
 * after the activity's content is set. Then unbind must run once: it clears the fields, removes
 * the three listeners and passes on to the base binding.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MakeSureOrderActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    /**
     * Held until unbind; null here means the bindings were already cleared, which unbind uses to
     * reject a second call.
     */
    private MakeSureOrderActivity target;

    /**
     * Each clickable view is kept in its own field so unbind can remove the listener it set on
     * that view.
     */
    private View view2131362468;
    private View view2131362451;
    private View view2131363154;

    @UiThread
    public MakeSureOrderActivity_ViewBinding(MakeSureOrderActivity target) {
        // The decor view is the search root, so the activity's layout must already be inflated, or
        // findRequiredView throws for the first missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeSureOrderActivity_ViewBinding(final MakeSureOrderActivity target, View source) {
        // The base binding binds the parent activity's fields first; this class only adds the
        // order screen's views.
        super(target, source);

        this.target = target;

        View view;
        // A view with a click handler is found as a plain View, stored for unbind, and only then
        // cast; the quoted description goes into the exception if the id is missing or the type
        // does not match.
        view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onClick'");
        target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
        view2131362468 = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so a fast
        // double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same onClick, so the activity has to tell them
                // apart by the id of v.
                target.onClick(v);
            }
        });
        target.ivAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_address_icon, "field 'ivAddressIcon'", ImageView.class);
        target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
        target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
        target.tvPersonalPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'tvPersonalPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_have_address, "field 'llHaveAddress' and method 'onClick'");
        target.llHaveAddress = Utils.castView(view, R.id.ll_have_address, "field 'llHaveAddress'", ConstraintLayout.class);
        view2131362451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view2131363154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", RecyclerView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MakeSureOrderActivity target = this.target;
        // Calling unbind a second time fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views it no longer owns after
        // unbind.
        target.llNoAddress = null;
        target.ivAddressIcon = null;
        target.tvPersonal = null;
        target.tvAddressDetails = null;
        target.tvPersonalPhone = null;
        target.llHaveAddress = null;
        target.tvPayMoney = null;
        target.tvPay = null;
        target.rvStoreList = null;
        target.nsv = null;
        target.clLayout = null;
        target.llBottom = null;

        // The anonymous listeners capture target, so each listener is removed before its view
        // reference is dropped.
        view2131362468.setOnClickListener(null);
        view2131362468 = null;
        view2131362451.setOnClickListener(null);
        view2131362451 = null;
        view2131363154.setOnClickListener(null);
        view2131363154 = null;

        // The base fields are released last, the reverse of the order in which the constructor
        // bound them.
        super.unbind();
    }
}
