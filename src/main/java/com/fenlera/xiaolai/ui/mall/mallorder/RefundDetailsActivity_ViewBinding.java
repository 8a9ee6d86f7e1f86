/*
 * Connects a RefundDetailsActivity to the views of its layout in the ButterKnife binder style. The
 * constructor finds each required view by id under a source view and stores it in a field of the
 * activity. For the five clickable views it also keeps the view here and attaches a debouncing
 * listener that forwards to onViewClicked. unbind() undoes all of this and may run only once;
 * afterwards the activity's view fields are null and the listeners are detached.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

/**
 * 退款详情的界面
 */

public class RefundDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets this to null, which is how a second unbind() call is
     * detected.
     */
    private RefundDetailsActivity target;

    /**
     * Clickable views are kept only so unbind() can remove their listeners. Each is assigned in
     * the constructor next to the matching activity field.
     */
    private View view2131363078;
    private View view2131363138;
    private View view2131363100;
    private View view2131363101;
    private View view2131363102;

    @UiThread
    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
        // The window's decor view is the search root, so every bound id must exist somewhere under
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent or the view is not of the given class.
        // The quoted text names the field in that error message.
        target.tvRefundStateTop = Utils.findRequiredViewAsType(source, R.id.tv_refund_state_top, "field 'tvRefundStateTop'", TextView.class);
        target.tvRefundStateBottoom = Utils.findRequiredViewAsType(source, R.id.tv_refund_state_bottom, "field 'tvRefundStateBottoom'", TextView.class);
        // A clickable view is first looked up untyped, so the same View can be cast into the
        // field, stored for unbind(), and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_add_refund_info, "field 'tvAddRefundInfo' and method 'onViewClicked'");
        target.tvAddRefundInfo = Utils.castView(view, R.id.tv_add_refund_info, "field 'tvAddRefundInfo'", TextView.class);
        view2131363078 = view;
        // All five listeners call the same onViewClicked(View) with the clicked view, so the
        // activity has to tell the clicks apart by that view. The debouncing base class ignores a
        // click that arrives before an earlier click's posted reset has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRefundCode = Utils.findRequiredViewAsType(source, R.id.tv_refund_code, "field 'tvRefundCode'", TextView.class);
        target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
        target.tvRefundResult = Utils.findRequiredViewAsType(source, R.id.tv_refund_result, "field 'tvRefundResult'", TextView.class);
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_consult_records, "field 'tvConsultRecords' and method 'onViewClicked'");
        target.tvConsultRecords = Utils.castView(view, R.id.tv_consult_records, "field 'tvConsultRecords'", TextView.class);
        view2131363138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        view2131363100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.tvShowSeller = Utils.findRequiredViewAsType(source, R.id.tv_show_seller, "field 'tvShowSeller'", TextView.class);
        target.tvShowSellerResult = Utils.findRequiredViewAsType(source, R.id.tv_show_seller_result, "field 'tvShowSellerResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_edit, "field 'tvBtnEdit' and method 'onViewClicked'");
        target.tvBtnEdit = Utils.castView(view, R.id.tv_btn_edit, "field 'tvBtnEdit'", TextView.class);
        view2131363101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_intervention, "field 'tvBtnIntervention' and method 'onViewClicked'");
        target.tvBtnIntervention = Utils.castView(view, R.id.tv_btn_intervention, "field 'tvBtnIntervention'", TextView.class);
        view2131363102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every field set here has a matching null assignment in unbind(), so a new binding must
        // be added in both places.
        target.imgRefundBg = Utils.findRequiredViewAsType(source, R.id.img_refund_bg, "field 'imgRefundBg'", ImageView.class);

        target.tvPointAmount = Utils.findRequiredViewAsType(source, R.id.tv_point_amount, "field 'tvPointAmount'", TextView.class);
        target.tvThirdPartyAmount = Utils.findRequiredViewAsType(source, R.id.tv_third_party_amount, "field 'tvThirdPartyAmount'", TextView.class);
        target.llThirdPartyAmount = Utils.findRequiredViewAsType(source, R.id.ll_third_party_amount, "field 'llThirdPartyAmount'", LinearLayout.class);
        target.tvThirdTitle = Utils.findRequiredViewAsType(source, R.id.tv_third_title, "field 'tvThirdTitle'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDetailsActivity target = this.target;
        // Calling unbind() twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // Nulling the fields stops the activity from referring to its views after unbinding.
        target.tvRefundStateTop = null;
        target.tvRefundStateBottoom = null;
        target.tvAddRefundInfo = null;
        target.tvRefundCode = null;
        target.tvApplyDate = null;
        target.tvRefundResult = null;
        target.tvProcess = null;
        target.tvRefundMoney = null;
        target.tvConsultRecords = null;
        target.tvBtn = null;
        target.tvRefundTime = null;
        target.tvShowSeller = null;
        target.tvShowSellerResult = null;
        target.tvBtnEdit = null;
        target.tvBtnIntervention = null;
        target.imgRefundBg = null;

        target.tvPointAmount = null;
        target.tvThirdPartyAmount = null;
        target.llThirdPartyAmount = null;
        target.tvThirdTitle = null;
        target.tvIntegral = null;

        // Each listener holds the activity, so a view that outlived it would keep the activity
        // reachable; removing the listeners prevents that.
        view2131363078.setOnClickListener(null);
        view2131363078 = null;
        view2131363138.setOnClickListener(null);
        view2131363138 = null;
        view2131363100.setOnClickListener(null);
        view2131363100 = null;
        view2131363101.setOnClickListener(null);
        view2131363101 = null;
        view2131363102.setOnClickListener(null);
        view2131363102 = null;
    }
}
