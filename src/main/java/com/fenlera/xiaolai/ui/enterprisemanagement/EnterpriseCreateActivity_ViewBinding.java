/*
 * Connects the create-enterprise activity to its layout. Each annotated field is looked up in the
 * given root view, checked for type and assigned, and the four clickable views get listeners that
 * forward to the activity's onClick. References to those four views are kept so that unbind can
 * detach their listeners and null every field, after which the binding cannot be used again.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class EnterpriseCreateActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there is what detects a second call.
     */
    private EnterpriseCreateActivity target;

    /**
     * Held only so unbind can remove the listener.
     */
    private View llIndustryDirectionView;
    private View llAddressView;
    private View llPersonalNumView;
    private View btnStepView;

    @UiThread
    public EnterpriseCreateActivity_ViewBinding(EnterpriseCreateActivity target) {
        // Uses the window's decor view as the root, so every id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseCreateActivity_ViewBinding(final EnterpriseCreateActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type throws at bind time with the quoted description, rather
        // than leaving a null field.
        target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", EditText.class);
        target.tvIndustryDirection = Utils.findRequiredViewAsType(source, R.id.tv_industry_direction, "field 'tvIndustryDirection'", TextView.class);
        View view;
        // Lookup and cast are split because the same view also needs a listener attached below.
        view = Utils.findRequiredView(source, R.id.ll_industry_direction, "field 'llIndustryDirection' and method 'onClick'");
        target.llIndustryDirection = Utils.castView(view, R.id.ll_industry_direction, "field 'llIndustryDirection'", LinearLayout.class);
        llIndustryDirectionView = view;
        // The debouncing base class drops clicks on any debounced view until the main thread has
        // handled the first one, so a double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPersonalNum = Utils.findRequiredViewAsType(source, R.id.tv_personal_num, "field 'tvPersonalNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_personal_num, "field 'llPersonalNum' and method 'onClick'");
        target.llPersonalNum = Utils.castView(view, R.id.ll_personal_num, "field 'llPersonalNum'", LinearLayout.class);
        llPersonalNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", EditText.class);
        target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", EditText.class);
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_step, "field 'btnStep' and method 'onClick'");
        // The submit button is bound as a TextView, so any TextView subclass in the layout
        // satisfies the cast.
        target.btnStep = Utils.castView(view, R.id.btn_step, "field 'btnStep'", TextView.class);
        btnStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseCreateActivity target = this.target;
        // Calling unbind twice fails here instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its views; after this, the activity must not
        // touch them.
        target.tvEnterpriseName = null;
        target.tvIndustryDirection = null;
        target.llIndustryDirection = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.tvPersonalNum = null;
        target.llPersonalNum = null;
        target.tvNickName = null;
        target.tvPositionName = null;
        target.tvDepartmentName = null;
        target.tvPhone = null;
        target.btnStep = null;

        // Listeners are removed so the views no longer hold anonymous listeners that refer back to
        // the target.
        llIndustryDirectionView.setOnClickListener(null);
        llIndustryDirectionView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llPersonalNumView.setOnClickListener(null);
        llPersonalNumView = null;
        btnStepView.setOnClickListener(null);
        btnStepView = null;
    }
}
