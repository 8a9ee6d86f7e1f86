/*
 * Binds ApplyRefundActivity's view fields by id from a root view and routes clicks on the submit
 * view to the activity's onClick. The constructor must run after the layout is set, because each
 * lookup throws if its view is absent or of the wrong type. unbind reverses this by nulling all
 * seven fields and the stored click view, and it may run only once.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class ApplyRefundActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private ApplyRefundActivity target;
    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View view2131363363;

    @UiThread
    public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws with the quoted field name when the id is missing or the view is not a
        // RecyclerView.
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
        target.tvTotelPrice = Utils.findRequiredViewAsType(source, R.id.tv_totel_price, "field 'tvTotelPrice'", TextView.class);
        target.rbRefund = Utils.findRequiredViewAsType(source, R.id.rb_refund, "field 'rbRefund'", RadioButton.class);
        target.rbRefundGoods = Utils.findRequiredViewAsType(source, R.id.rb_refund_goods, "field 'rbRefundGoods'", RadioButton.class);
        target.rgRefundGoods = Utils.findRequiredViewAsType(source, R.id.rg_refund_goods, "field 'rgRefundGoods'", RadioGroup.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        // Looked up once and used both as the tvSubmit field and as the click source.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.view2131363363 = view;
        // ButterKnife's debouncing listener ignores clicks that follow too quickly after one it
        // has just handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyRefundActivity target = this.target;
        // target doubles as the bound flag: it is cleared first, so a second call falls through to
        // the exception below.
        if (target != null) {
            this.target = null;
            target.rvGoodsList = null;
            target.tvTotelPrice = null;
            target.rbRefund = null;
            target.rbRefundGoods = null;
            target.rgRefundGoods = null;
            target.nsv = null;
            target.tvSubmit = null;
            // Removes the listener, whose anonymous class holds the activity, so the view no
            // longer references it.
            this.view2131363363.setOnClickListener(null);
            this.view2131363363 = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
