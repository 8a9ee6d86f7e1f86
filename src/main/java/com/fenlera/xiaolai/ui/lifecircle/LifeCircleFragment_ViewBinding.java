/*
 * Binds the fragment's pull-to-refresh container and circle list on top of the title bar bindings
 * from MVPTitleBarFragment_ViewBinding. On unbind it clears these two fields before the parent
 * clears its own.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPTitleBarFragment_ViewBinding;

public class LifeCircleFragment_ViewBinding extends MVPTitleBarFragment_ViewBinding {
    private LifeCircleFragment target;

    @UiThread
    public LifeCircleFragment_ViewBinding(LifeCircleFragment target, View source) {
        // The parent binds first, so its fields are set before these two views are looked up.
        super(target, source);

        this.target = target;

        target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
        target.rcvCircleList = Utils.findRequiredViewAsType(source, R.id.rcv_circle_list, "field 'rcvCircleList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LifeCircleFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prlContent = null;
        target.rcvCircleList = null;

        super.unbind();
    }
}
