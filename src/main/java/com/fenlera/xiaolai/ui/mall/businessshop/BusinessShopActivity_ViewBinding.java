/*
 * Binds the shop screen's views into the activity's fields and wires one click target, on top of
 * the bindings the superclass sets up. The constructor looks up each required view by id and
 * assigns it. Clicks on the bar container go through a debouncing listener to target.onClick.
 * unbind reverses this and may run only once: it clears the fields and the listener, then lets the
 * superclass unbind.
 */
package com.fenlera.xiaolai.ui.mall.businessshop;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.widget.stickyHeaderListView.FilterView;

public class BusinessShopActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private BusinessShopActivity target;
    private View rlBarContainerView;

    @UiThread
    public BusinessShopActivity_ViewBinding(BusinessShopActivity target) {
        // Uses the window's decor view as the search root, so every bound id must already be in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessShopActivity_ViewBinding(final BusinessShopActivity target, View source) {
        super(target, source);

        this.target = target;

        target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
        target.headerFilterView = Utils.findRequiredViewAsType(source, R.id.header_filter_view, "field 'headerFilterView'", FilterView.class);
        // The raw view is kept in rlBarContainerView as well as cast into the field, so unbind can
        // still detach its listener after the field is cleared.
        View view = Utils.findRequiredView(source, R.id.rl_bar_container, "field 'mRlBarContainer' and method 'onClick'");
        target.mRlBarContainer = Utils.castView(view, R.id.rl_bar_container, "field 'mRlBarContainer'", RelativeLayout.class);
        rlBarContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rcvDataList'", RecyclerView.class);
        target.ivShowEmpty = Utils.findRequiredViewAsType(source, R.id.iv_show_empty, "field 'ivShowEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        BusinessShopActivity target = this.target;
        // A second unbind call fails here instead of clearing fields on a target that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prlContent = null;
        target.headerFilterView = null;
        target.mRlBarContainer = null;
        target.rcvDataList = null;
        target.ivShowEmpty = null;

        rlBarContainerView.setOnClickListener(null);
        rlBarContainerView = null;

        // Runs last, so the base bindings are released only after this class's own.
        super.unbind();
    }
}
