/*
 * Connects SingleTopicActivity's annotated fields to the views in its layout, and routes clicks on
 * the follow button and the join-topic frame to the activity's onClick. The constructor looks up
 * each view by id and assigns it directly to the activity's fields. unbind clears those fields and
 * the two click listeners, and it can succeed only once per binding.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.view.GradientTextView;

public class SingleTopicActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SingleTopicActivity target;

  /**
   * Keeps the follow button so unbind can remove its click listener; the next field does the same
   * for the join-topic frame.
   */
  private View view2131689754;

  private View view2131689803;

  @UiThread
  public SingleTopicActivity_ViewBinding(SingleTopicActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleTopicActivity_ViewBinding(SingleTopicActivity target, View source) {
    // The base binding binds its own fields before this class binds the topic fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvInitiatorTitle = Utils.findRequiredViewAsType(source, R.id.tv_initiator_title, "field 'tvInitiatorTitle'", TextView.class);
    // Found and cast in two steps because the view is needed both as a field and as a click
    // source; the description names the field and method in the error raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", GradientTextView.class);
    view2131689754 = view;
    // The debouncing listener forwards to target.onClick and filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInitiatorHead = Utils.findRequiredViewAsType(source, R.id.iv_initiator_head, "field 'ivInitiatorHead'", ImageView.class);
    target.tvInitiatorName = Utils.findRequiredViewAsType(source, R.id.tv_initiator_name, "field 'tvInitiatorName'", TextView.class);
    target.tvInitiatorComment = Utils.findRequiredViewAsType(source, R.id.tv_initiator_comment, "field 'tvInitiatorComment'", TextView.class);
    target.tvInitiatorContent = Utils.findRequiredViewAsType(source, R.id.tv_initiator_content, "field 'tvInitiatorContent'", TextView.class);
    target.rvTopicList = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'rvTopicList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_join_topic, "field 'tvJoinTopic' and method 'onClick'");
    target.tvJoinTopic = Utils.castView(view, R.id.fl_join_topic, "field 'tvJoinTopic'", FrameLayout.class);
    view2131689803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleTopicActivity target = this.target;
    // A second call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInitiatorTitle = null;
    target.btnFollow = null;
    target.ivInitiatorHead = null;
    target.tvInitiatorName = null;
    target.tvInitiatorComment = null;
    target.tvInitiatorContent = null;
    target.rvTopicList = null;
    target.tvJoinTopic = null;
    target.prlRefreshList = null;
    target.noData = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    view2131689754.setOnClickListener(null);
    view2131689754 = null;
    view2131689803.setOnClickListener(null);
    view2131689803 = null;

    // The base fields are cleared last, after this class's fields.
    super.unbind();
  }
}
