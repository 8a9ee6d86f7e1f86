/*
 * Binds three views of SettingPayPasswordActivity on top of the bindings its base class sets up,
 * and routes taps on the step button to the activity's onClick. The base binder runs first in the
 * constructor and last in unbind(). As a result, this class's fields are set after the base ones
 * and cleared before them.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.widget.FillBlankView;

/**
 * Desc 设置支付密码
 */

public class SettingPayPasswordActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private SettingPayPasswordActivity target;

    /**
     * The step button is kept only so unbind() can detach its listener.
     */
    private View view2131361959;

    @UiThread
    public SettingPayPasswordActivity_ViewBinding(SettingPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPayPasswordActivity_ViewBinding(final SettingPayPasswordActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        target.fillBlankPassword = Utils.findRequiredViewAsType(source, R.id.fill_blank_password, "field 'fillBlankPassword'", FillBlankView.class);
        view = Utils.findRequiredView(source, R.id.btn_step, "field 'btnStep' and method 'onClick'");
        target.btnStep = Utils.castView(view, R.id.btn_step, "field 'btnStep'", TextView.class);
        view2131361959 = view;
        // The debouncing listener drops a second tap that comes before the first one's posted
        // reset has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPayPassword = Utils.findRequiredViewAsType(source, R.id.tv_pay_password, "field 'tvPayPassword'", TextView.class);

    }

    @Override
    public void unbind() {
        SettingPayPasswordActivity target = this.target;
        // A second unbind() call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fillBlankPassword = null;
        target.btnStep = null;
        target.tvPayPassword = null;

        view2131361959.setOnClickListener(null);
        view2131361959 = null;

        // Base bindings are released last, after this class has cleared its own.
        super.unbind();
    }
}
