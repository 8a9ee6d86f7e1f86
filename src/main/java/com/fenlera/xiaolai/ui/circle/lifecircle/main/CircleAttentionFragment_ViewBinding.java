/*
 * Binds the fragment's list and refresh layout from the inflated view and clears both fields on
 * unbind.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleAttentionFragment_ViewBinding implements Unbinder {
  private CircleAttentionFragment target;

  @UiThread
  public CircleAttentionFragment_ViewBinding(CircleAttentionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has a different view type, so both
    // fields are non-null once construction completes.
    target.mRcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'mRcvDataList'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleAttentionFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvDataList = null;
    target.mSrlContent = null;
  }
}
