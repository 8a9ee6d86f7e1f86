/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the given root view,
 * assigns them to its fields, and clears those fields on unbind.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallOrderListFragment_ViewBinding implements Unbinder {
  private MallOrderListFragment target;

  @UiThread
  public MallOrderListFragment_ViewBinding(MallOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.rvOrderCenter = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rvOrderCenter'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderListFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderCenter = null;
    target.mSrlContent = null;
  }
}
