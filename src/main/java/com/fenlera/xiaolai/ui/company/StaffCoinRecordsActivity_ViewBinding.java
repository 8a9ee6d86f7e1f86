/*
 * Binds the activity's RecyclerView and SmartRefreshLayout fields to views found by id under a
 * root view, and clears both fields on unbind. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StaffCoinRecordsActivity_ViewBinding implements Unbinder {
    private StaffCoinRecordsActivity target;

    @UiThread
    public StaffCoinRecordsActivity_ViewBinding(StaffCoinRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffCoinRecordsActivity_ViewBinding(StaffCoinRecordsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view has another type, and
        // its message names the field.
        target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rcvDataList'", RecyclerView.class);
        target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffCoinRecordsActivity target = this.target;
        // Bindings can be cleared only once; target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvDataList = null;
        target.prlContent = null;
    }
}
