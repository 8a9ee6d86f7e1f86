/*
 * Wires the fragment's list and pull-to-refresh fields to the views with matching ids under the
 * given root view. unbind clears the two fields again and can succeed only once per binding.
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

public class LifeCircleAttentionFragment_ViewBinding implements Unbinder {
  private LifeCircleAttentionFragment target;

  @UiThread
  public LifeCircleAttentionFragment_ViewBinding(LifeCircleAttentionFragment target, View source) {
    this.target = target;

    // The lookup fails at construction time when the id is missing or its view has another type,
    // naming the field in the message.
    target.mRcvCircleList = Utils.findRequiredViewAsType(source, R.id.rcv_circle_list, "field 'mRcvCircleList'", RecyclerView.class);
    target.mPrlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'mPrlContent'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeCircleAttentionFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvCircleList = null;
    target.mPrlContent = null;
  }
}
