/*
 * Fills the fragment's list and refresh-layout fields with the views of those ids found in the
 * given root view, failing if either is missing, and clears both fields again on unbind.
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

public class CircleRecommendFragment_ViewBinding implements Unbinder {
  private CircleRecommendFragment target;

  @UiThread
  public CircleRecommendFragment_ViewBinding(CircleRecommendFragment target, View source) {
    this.target = target;

    target.mRcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'mRcvDataList'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleRecommendFragment target = this.target;
    // The target is cleared after the first call, so a second unbind throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvDataList = null;
    target.mSrlContent = null;
  }
}
