/*
 * Connects the join-message activity's list and refresh-layout fields to views found by id, and
 * clears them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when a view is missing or of another type.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JoinMessageActivity_ViewBinding implements Unbinder {
  private JoinMessageActivity target;

  @UiThread
  public JoinMessageActivity_ViewBinding(JoinMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinMessageActivity_ViewBinding(JoinMessageActivity target, View source) {
    this.target = target;

    target.mRcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'mRcvDataList'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMessageActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvDataList = null;
    target.mSrlContent = null;
  }
}
