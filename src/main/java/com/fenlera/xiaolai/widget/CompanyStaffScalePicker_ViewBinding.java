/*
 * Connects a CompanyStaffScalePicker to its inflated layout by looking up the four required views
 * and assigning them to the picker's fields. Clicks on both buttons are routed to the picker's
 * onClick. unbind clears all of this exactly once.
 */
package com.fenlera.xiaolai.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.PickerView;
import com.fenlera.xiaolai.R;

public class CompanyStaffScalePicker_ViewBinding implements Unbinder {
    private CompanyStaffScalePicker target;

    /**
     * Kept only so unbind can detach the click listeners from the two buttons.
     */
    private View view2131361891;
    private View view2131361895;

    @UiThread
    public CompanyStaffScalePicker_ViewBinding(final CompanyStaffScalePicker target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field when the id is missing from the layout, instead of
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        view2131361891 = view;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // handled, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view2131361895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.picker1 = Utils.findRequiredViewAsType(source, R.id.picker1, "field 'picker1'", PickerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyStaffScalePicker target = this.target;
        // A second unbind throws; the target reference is cleared before the fields, so later
        // calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancel = null;
        target.tvTitle = null;
        target.btnSubmit = null;
        target.picker1 = null;

        view2131361891.setOnClickListener(null);
        view2131361891 = null;
        view2131361895.setOnClickListener(null);
        view2131361895 = null;
    }
}
