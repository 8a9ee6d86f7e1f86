/*
 * Binds four views of the staff list activity by id and sends the operation button's clicks to the
 * activity's onClick through a debouncing listener. The button view is kept in a field, so unbind
 * can remove its listener as well as clear the activity's fields.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StaffListActivity_ViewBinding implements Unbinder {
    private StaffListActivity target;

    /**
     * Holds the operation button so unbind can remove the click listener set on it.
     */
    private View view2131361934;

    @UiThread
    public StaffListActivity_ViewBinding(StaffListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffListActivity_ViewBinding(final StaffListActivity target, View source) {
        this.target = target;

        View view;
        target.mRvStaff = Utils.findRequiredViewAsType(source, R.id.rv_staff, "field 'mRvStaff'", RecyclerView.class);
        target.mSrlStaff = Utils.findRequiredViewAsType(source, R.id.srl_staff, "field 'mSrlStaff'", SmartRefreshLayout.class);
        // The button is found once as a plain View and then cast, so the same reference takes both
        // the field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_operation, "field 'mBtnOperation' and method 'onClick'");
        target.mBtnOperation = Utils.castView(view, R.id.btn_operation, "field 'mBtnOperation'", Button.class);
        view2131361934 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mFlOperationContainer = Utils.findRequiredViewAsType(source, R.id.fl_operation_container, "field 'mFlOperationContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffListActivity target = this.target;
        // target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvStaff = null;
        target.mSrlStaff = null;
        target.mBtnOperation = null;
        target.mFlOperationContainer = null;

        // Removing the listener drops its hold on the activity, which it captured through the
        // final target.
        view2131361934.setOnClickListener(null);
        view2131361934 = null;
    }
}
