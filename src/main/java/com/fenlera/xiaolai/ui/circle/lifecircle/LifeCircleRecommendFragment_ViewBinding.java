/*
 * Binds LifeCircleRecommendFragment's list and pull-to-refresh fields to views in its layout and
 * clears them in unbind. A second unbind throws because the target is nulled on the first.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;

public class LifeCircleRecommendFragment_ViewBinding implements Unbinder {
    private LifeCircleRecommendFragment target;

    @UiThread
    public LifeCircleRecommendFragment_ViewBinding(LifeCircleRecommendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, so a layout
        // without rcv_circle_list or prl_content fails at bind time.
        target.mRcvCircleList = Utils.findRequiredViewAsType(source, R.id.rcv_circle_list, "field 'mRcvCircleList'", RecyclerView.class);
        target.mPrlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'mPrlContent'", PullToRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeCircleRecommendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRcvCircleList = null;
        target.mPrlContent = null;
    }
}
