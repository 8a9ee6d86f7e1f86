/*
 * Finds the satisfaction text and the label view of the header row by id and stores them in the
 * holder, then sets both to null again on unbind. Either lookup throws if its id is absent or the
 * view has another type.
 */
package com.fenlera.xiaolai.ui.mall.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.LabelsView;

public class CommentsActivity$CommentsAdapter$CommentsSatisfactionViewHolder_ViewBinding implements Unbinder {
  private CommentsActivity.CommentsAdapter.CommentsSatisfactionViewHolder target;

  @UiThread
  public CommentsActivity$CommentsAdapter$CommentsSatisfactionViewHolder_ViewBinding(
      CommentsActivity.CommentsAdapter.CommentsSatisfactionViewHolder target, View source) {
    this.target = target;

    target.tvSatisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tvSatisfaction'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsActivity.CommentsAdapter.CommentsSatisfactionViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSatisfaction = null;
    target.labels = null;
  }
}
