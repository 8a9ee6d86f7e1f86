/*
 * Butter Knife binding for FansListFragment. It assigns the required pull-to-refresh layout and
 * list RecyclerView from the fragment's view. Unbinding nulls both fields, so the fragment no
 * longer holds those views. Unlike the activity binding, it has no parent binding to chain to.
 */
package com.fenlera.xiaolai.ui.circle.myfans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;

public class FansListFragment_ViewBinding implements Unbinder {
    private FansListFragment target;

    @UiThread
    public FansListFragment_ViewBinding(FansListFragment target, View source) {
        this.target = target;

        target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
        target.rcvFansList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rcvFansList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansListFragment target = this.target;
        // A repeated unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prlContent = null;
        target.rcvFansList = null;
    }
}
