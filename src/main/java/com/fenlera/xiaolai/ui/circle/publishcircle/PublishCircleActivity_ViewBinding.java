/*
 * Binds the activity's view fields to views found by id under the given root. It also wires the
 * position text to the activity's onClick through a debouncing listener. unbind clears those
 * fields and removes that listener before letting the base binding clear its own state, and it can
 * run only once.
 */
package com.fenlera.xiaolai.ui.circle.publishcircle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.widget.TopicEditText;

public class PublishCircleActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private PublishCircleActivity target;

  /**
   * Kept so unbind can remove the click listener from the position view.
   */
  private View view2131363294;

  @UiThread
  public PublishCircleActivity_ViewBinding(PublishCircleActivity target) {
    // For an activity, the window's decor view serves as the root in which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCircleActivity_ViewBinding(final PublishCircleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPublishContent = Utils.findRequiredViewAsType(source, R.id.edt_publish_content, "field 'etPublishContent'", TopicEditText.class);
    target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcv_images, "field 'rcvImages'", RecyclerView.class);
    view2131363294 = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onClick'");
    target.tvPosition = Utils.castView(view2131363294, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // Taps go through the debouncing listener, so onClick is not run for every tap of a rapid
    // burst.
    view2131363294.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vwDivider = Utils.findRequiredView(source, R.id.vw_divider, "field 'vwDivider'");
    target.tvTopics = Utils.findRequiredViewAsType(source, R.id.tv_topics, "field 'tvTopics'", TextView.class);
    target.rcvTopics = Utils.findRequiredViewAsType(source, R.id.rcv_topics, "field 'rcvTopics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishCircleActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPublishContent = null;
    target.rcvImages = null;
    target.tvPosition = null;
    target.vwDivider = null;
    target.tvTopics = null;
    target.rcvTopics = null;

    view2131363294.setOnClickListener(null);
    view2131363294 = null;

    super.unbind();
  }
}
