/*
 * Looks up the fragment's RecyclerView and pull-to-refresh layout in the given root view after the
 * base title-bar binding has run, and stores them in the fragment's fields. unbind clears both
 * fields before delegating to the base class. The first unbind nulls the target reference, so a
 * second call throws.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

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

    // ButterKnife throws IllegalStateException if the id is missing from the layout or the view
    // has a different type.
    target.rvFragmentTopic = Utils.findRequiredViewAsType(source, R.id.rv_fragment_topic, "field 'rvFragmentTopic'", RecyclerView.class);
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentTopic = null;
    target.prlRefreshList = null;

    super.unbind();
  }
}
