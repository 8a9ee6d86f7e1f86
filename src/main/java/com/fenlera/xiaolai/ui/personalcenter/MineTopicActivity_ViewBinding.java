/*
 * Binds the topic screen's RecyclerView and PullToRefreshLayout fields to views in the activity
 * layout, after the base binding has bound its own fields. The one-argument constructor searches
 * the window's decor view. unbind clears these two fields, then calls super.unbind, and throws
 * IllegalStateException if called a second time.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MineTopicActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MineTopicActivity target;

  @UiThread
  public MineTopicActivity_ViewBinding(MineTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTopicActivity_ViewBinding(MineTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopic = null;
    target.prlRefreshList = null;

    super.unbind();
  }
}
