/*
 * Binds ForwardingActivity's card views and comment editor, and routes clicks on the card and both
 * title bar containers to its onClick through debouncing listeners. The parent binding is set up
 * first, and unbind clears this class's fields and listeners before handing off to the parent.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.widget.TopicEditText;

public class ForwardingActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private ForwardingActivity target;

  private View itemTopicClickView;
  private View leftTitleClickView;
  private View rightTitleClickView;

  @UiThread
  public ForwardingActivity_ViewBinding(ForwardingActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardingActivity_ViewBinding(final ForwardingActivity target, View source) {
    // The parent binding runs first so the base title bar views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    target.itemTopicImage = Utils.findRequiredViewAsType(source, R.id.item_topic_image, "field 'itemTopicImage'", ImageView.class);
    target.itemTopicContent = Utils.findRequiredViewAsType(source, R.id.item_topic_content, "field 'itemTopicContent'", TextView.class);
    // The card is fetched once as a plain View and then cast, because it serves both as a field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.item_topic, "field 'itemTopic' and method 'onClick'");
    target.itemTopic = Utils.castView(view, R.id.item_topic, "field 'itemTopic'", ConstraintLayout.class);
    itemTopicClickView = view;
    // ButterKnife's debouncing listener ignores a second click arriving before the first is
    // handled, so a double tap on publish does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemTopicDetail = Utils.findRequiredViewAsType(source, R.id.item_topic_detail, "field 'itemTopicDetail'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", TopicEditText.class);
    // The title bar containers are bound only for their clicks and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_base_left_titlebar_container, "method 'onClick'");
    leftTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_base_right_titlebar_container, "method 'onClick'");
    rightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForwardingActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTopicImage = null;
    target.itemTopicContent = null;
    target.itemTopic = null;
    target.itemTopicDetail = null;
    target.edtContent = null;

    // Listeners are detached so the views no longer hold the anonymous classes that refer to the
    // activity.
    itemTopicClickView.setOnClickListener(null);
    itemTopicClickView = null;
    leftTitleClickView.setOnClickListener(null);
    leftTitleClickView = null;
    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
