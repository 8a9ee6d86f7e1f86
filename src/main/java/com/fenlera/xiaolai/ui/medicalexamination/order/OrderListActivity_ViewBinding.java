/*
 * Binds the order list screen's views: it looks up the recycler list and the pull-to-refresh
 * container under a root view and stores them in the activity's fields after the base binding has
 * run. unbind clears those fields again.
 */
package com.fenlera.xiaolai.ui.medicalexamination.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class OrderListActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private OrderListActivity target;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        // With no root view given, the window's decor view is searched, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'mRcvDataList'", RecyclerView.class);
        target.mPrlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'mPrlContent'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // A second unbind fails here instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvDataList = null;
        target.mPrlContent = null;

        super.unbind();
    }
}
