/*
 * Finds the fragment's list and pull-to-refresh views by id in the given root view and stores them
 * in its fields, after the base class has bound its own views. unbind clears both fields and then
 * calls the base unbind. Calling unbind again after that throws, because target is already null.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPTitleBarFragment2_ViewBinding;

public class MallFragment_ViewBinding extends MVPTitleBarFragment2_ViewBinding {
    private MallFragment target;

    @UiThread
    public MallFragment_ViewBinding(MallFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRvMall = Utils.findRequiredViewAsType(source, R.id.rv_mall, "field 'mRvMall'", RecyclerView.class);
        target.mPrlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'mPrlRefreshList'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMall = null;
        target.mPrlRefreshList = null;

        super.unbind();
    }
}
