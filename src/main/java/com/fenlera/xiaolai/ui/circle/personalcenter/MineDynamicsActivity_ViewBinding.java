/*
 * Binds the views that MineDynamicsActivity needs onto its fields and clears them again on unbind.
 * Binding always goes through the two-argument constructor, and the base class binds its own views
 * first. Unbind clears this class's fields and then calls the base unbind.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MineDynamicsActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private MineDynamicsActivity target;

    @UiThread
    public MineDynamicsActivity_ViewBinding(MineDynamicsActivity target) {
        // With no explicit source, views are looked up from the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineDynamicsActivity_ViewBinding(MineDynamicsActivity target, View source) {
        // The base binding runs first, so inherited views are bound before this class's fields.
        super(target, source);

        this.target = target;

        target.rvDynamics = Utils.findRequiredViewAsType(source, R.id.rv_dynamics, "field 'rvDynamics'", RecyclerView.class);
        target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineDynamicsActivity target = this.target;
        // A second unbind fails loudly instead of silently touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDynamics = null;
        target.prlRefreshList = null;

        super.unbind();
    }
}
