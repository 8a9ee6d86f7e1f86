/*
 * Butter Knife binding that looks up a FriendListFragment's refresh layout and list view by id in
 * its root view and sets them on the fragment. unbind clears both fields and drops the target, so
 * a second call finds no target and throws.
 */
package com.fenlera.xiaolai.ui.circle.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendListFragment_ViewBinding implements Unbinder {
    private FriendListFragment target;

    @UiThread
    public FriendListFragment_ViewBinding(FriendListFragment target, View source) {
        this.target = target;

        // Both lookups throw if the layout lacks the id or the view found has a different type.
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rcvDataList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlContent = null;
        target.rcvDataList = null;
    }
}
