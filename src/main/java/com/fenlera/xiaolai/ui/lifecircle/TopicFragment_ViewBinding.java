/*
 * Binds the fragment's recycler view and pull-to-refresh layout by resource id after the base
 * class binds its own views, and clears them again on unbind.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPTitleBarFragment_ViewBinding;

public class TopicFragment_ViewBinding extends MVPTitleBarFragment_ViewBinding {
  private TopicFragment target;

  @UiThread
  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.rvFragmentTopic = Utils.findRequiredViewAsType(source, R.id.rv_fragment_topic, "field 'rvFragmentTopic'", RecyclerView.class);
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TopicFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentTopic = null;
    target.prlRefreshList = null;

    super.unbind();
  }
}
