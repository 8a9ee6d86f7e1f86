/*
 * Binds EditCompanyActivity's view fields and sends clicks on the cancel row and on the title
 * bar's right container to its onClick, after MVPBaseActivity_ViewBinding binds the base class's
 * views. unbind clears this class's fields and listeners, then calls the base unbind.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class EditCompanyActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private EditCompanyActivity target;

    private View llCancelView;
    private View rightContainerView;

    @UiThread
    public EditCompanyActivity_ViewBinding(EditCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCompanyActivity_ViewBinding(final EditCompanyActivity target, View source) {
        // The base binding runs first, so the base class's views are bound before these lookups.
        super(target, source);

        this.target = target;

        View view;
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", AutoCompleteTextView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
        target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        llCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The right container has no field on the activity; this binding only keeps the view so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_base_right_titlebar_container, "method 'onClick'");
        rightContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditCompanyActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCompany = null;
        target.ivCancel = null;
        target.llCancel = null;

        llCancelView.setOnClickListener(null);
        llCancelView = null;
        rightContainerView.setOnClickListener(null);
        rightContainerView = null;

        // The base bindings are cleared last, in the reverse order of the constructor.
        super.unbind();
    }
}
