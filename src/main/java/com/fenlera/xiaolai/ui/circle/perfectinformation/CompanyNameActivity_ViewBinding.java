/*
 * Binds CompanyNameActivity's view fields by id to views under a source view and sends clicks on
 * the cancel row to the activity's onClick; unbind undoes both. The one-argument constructor uses
 * the window's decor view as the source. Every lookup is required, so a missing view or a view of
 * the wrong type fails inside the constructor.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;

public class CompanyNameActivity_ViewBinding implements Unbinder {
    private CompanyNameActivity target;

    private View llCancelView;

    @UiThread
    public CompanyNameActivity_ViewBinding(CompanyNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyNameActivity_ViewBinding(final CompanyNameActivity target, View source) {
        this.target = target;

        View view;
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
        target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        llCancelView = view;
        // The debouncing listener forwards the click to target.onClick; llCancelView keeps the
        // view so unbind can remove this listener later.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcvSearchList = Utils.findRequiredViewAsType(source, R.id.rcv_search_list, "field 'rcvSearchList'", RecyclerView.class);
        target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CompanyNameActivity target = this.target;
        // unbind may run only once, because target is cleared on the first call and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCompany = null;
        target.ivCancel = null;
        target.llCancel = null;
        target.rcvSearchList = null;
        target.prlRefreshList = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        llCancelView.setOnClickListener(null);
        llCancelView = null;
    }
}
