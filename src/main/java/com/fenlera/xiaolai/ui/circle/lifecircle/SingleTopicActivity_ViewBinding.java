/*
 * Binds SingleTopicActivity's view fields by looking up each id in a source view, and routes
 * clicks on the join-topic frame to the activity's onClick. unbind clears every bound field and
 * that click listener. It can run only once per binding.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.ConcernLayout;

public class SingleTopicActivity_ViewBinding implements Unbinder {
  private SingleTopicActivity target;

  /**
   * Keeps the join-topic frame so that unbind can remove its click listener.
   */
  private View view2131362214;

  @UiThread
  public SingleTopicActivity_ViewBinding(SingleTopicActivity target) {
    // With no source given, views are looked up in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleTopicActivity_ViewBinding(final SingleTopicActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.tvInitiatorTitle = Utils.findRequiredViewAsType(source, R.id.tv_initiator_title, "field 'tvInitiatorTitle'", TextView.class);
    target.tvInitiatorComment = Utils.findRequiredViewAsType(source, R.id.tv_initiator_comment, "field 'tvInitiatorComment'", TextView.class);
    target.tvInitiatorContent = Utils.findRequiredViewAsType(source, R.id.tv_initiator_content, "field 'tvInitiatorContent'", TextView.class);
    target.rvTopicList = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'rvTopicList'", RecyclerView.class);
    // The join-topic frame is looked up once, then serves both as the tvJoinTopic field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.fl_join_topic, "field 'tvJoinTopic' and method 'onClick'");
    target.tvJoinTopic = Utils.castView(view, R.id.fl_join_topic, "field 'tvJoinTopic'", FrameLayout.class);
    view2131362214 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.topicImg = Utils.findRequiredViewAsType(source, R.id.topic_img, "field 'topicImg'", ImageView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mConcernLayout = Utils.findRequiredViewAsType(source, R.id.concern_layout, "field 'mConcernLayout'", ConcernLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleTopicActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInitiatorTitle = null;
    target.tvInitiatorComment = null;
    target.tvInitiatorContent = null;
    target.rvTopicList = null;
    target.tvJoinTopic = null;
    target.prlRefreshList = null;
    target.noData = null;
    target.topicImg = null;
    target.mAppbar = null;
    target.mConcernLayout = null;

    view2131362214.setOnClickListener(null);
    view2131362214 = null;
  }
}
