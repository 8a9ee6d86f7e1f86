/*
 * Binds the activity's six view fields to views found by id under a root view. Taps on the
 * get-code label and on the next button are sent to the activity's onClick through debouncing
 * listeners. The one-argument constructor uses the window's decor view as that root. unbind
 * reverses the work: it clears the fields and both click listeners, then calls the base unbind,
 * and a second call throws IllegalStateException.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class ValidationPayPasswordActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private ValidationPayPasswordActivity target;

    /**
     * These two views are kept so that unbind can remove their click listeners.
     */
    private View view2131363189;
    private View view2131361933;

    @UiThread
    public ValidationPayPasswordActivity_ViewBinding(ValidationPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ValidationPayPasswordActivity_ViewBinding(final ValidationPayPasswordActivity target, View source) {
        // The base binding binds the inherited fields first.
        super(target, source);

        this.target = target;

        View view;
        // The required lookups fail at bind time if the layout lacks the id or the view has a
        // different type.
        target.tvModificationPhone = Utils.findRequiredViewAsType(source, R.id.tv_modification_phone, "field 'tvModificationPhone'", TextView.class);
        target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tvVerification'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onClick'");
        target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
        view2131363189 = view;
        // The debouncing listener ignores taps that come in rapid succession, so a quick double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        view2131361933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
        target.llNewPassword = Utils.findRequiredViewAsType(source, R.id.ll_new_password, "field 'llNewPassword'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ValidationPayPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind fail the check above.
        this.target = null;

        target.tvModificationPhone = null;
        target.tvVerification = null;
        target.tvGetVerification = null;
        target.btnNext = null;
        target.tvPassword = null;
        target.llNewPassword = null;

        view2131363189.setOnClickListener(null);
        view2131363189 = null;
        view2131361933.setOnClickListener(null);
        view2131361933 = null;

        // The base class unbinds last, after this class has released its own fields and listeners.
        super.unbind();
    }
}
